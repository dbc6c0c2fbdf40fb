/*
 * Draws a filled green circle with a white tick when checked and a grey ring when not. Taps and
 * setChecked share one path that ignores no-op changes, repaints the view and notifies the
 * listener.
 */
package com.mibera.parisanasri.others.component.smoothcheckbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.others.component.ColorUtils;

/**
 * A round check box: a tap toggles it, and the listener hears every change.
 */
public class SmoothCheckBox extends View implements View.OnClickListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Setting the current value again returns early, so the listener hears only real changes.
        if (this.checked == checked) return;
        this.checked = checked;
        invalidate();
        // The listener also fires for changes made from code, not just for taps.
        if (listener != null) listener.onCheckedChanged(this, checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        setChecked(!checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side; a 48 by 48 view gives a radius of 24 and a stroke
        // of 4.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 6);
        paint.setColor(ColorUtils.getColor(getContext(), checked ? R.color.material_green500 : R.color.material_grey400));
        // The drawn radius is reduced by the stroke width so the ring stays inside the view.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - paint.getStrokeWidth(), paint);
        if (checked) {
            // The style is reset to STROKE because a checked circle left it on FILL; the stroke
            // width is still radius / 6.
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ColorUtils.getColor(getContext(), R.color.material_white));
            tick.reset();
            // The tick points are fractions of the width and height, so the tick scales with the
            // view.
            tick.moveTo(getWidth() * 0.28f, getHeight() * 0.52f);
            tick.lineTo(getWidth() * 0.44f, getHeight() * 0.68f);
            tick.lineTo(getWidth() * 0.72f, getHeight() * 0.36f);
            canvas.drawPath(tick, paint);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
