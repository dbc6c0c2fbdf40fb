/*
 * Edit text that draws a short bar at mid-height for each hint position the user has not yet
 * filled. measureHint caches the width of the typed text, of a space and of the digit 1. onDraw
 * places the bars after the typed text using only those cached widths. Both layout and setHintText
 * refresh the cache.
 */
package com.mibera.parisanasri.others.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.others.tools.DimensionUtils;

public class HintEditText extends EditTextCell
{
    private Paint  hintPaint = new Paint();
    private Rect   bounds    = new Rect();
    private String hintText;
    private float charWidth;
    private float spaceWidth;
    private float textWidth;

    public HintEditText(Context context)
    {
        super(context);
        hintPaint.setColor(ColorUtils.getColor(getContext(), R.color.material_grey400));
    }

    public HintEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        hintPaint.setColor(ColorUtils.getColor(getContext(), R.color.material_grey400));
    }

    public HintEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        hintPaint.setColor(ColorUtils.getColor(getContext(), R.color.material_grey400));
    }

    /**
     * onDraw reads only these cached widths, so they are refreshed on every layout and every hint
     * change.
     */
    public void measureHint()
    {
        if(length() > 0)
        {
            textWidth = getPaint().measureText(getText(), 0, length());
        }
        else
        {
            textWidth = 0;
        }
        spaceWidth = getPaint().measureText(" ");
        charWidth  = getPaint().measureText("1");
        invalidate();
    }

    public String getHintText()
    {
        return hintText;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // No bars are drawn when there is no hint or when the typed text already covers the hint's
        // length.
        if(hintText == null || length() >= hintText.length())
        {
            return;
        }

        int indTop = getMeasuredHeight() / 2;

        float restOfText = textWidth;
        // Example: with text "12" and hint "12 345", index 2 is a space and only advances by
        // spaceWidth. Indexes 3 to 5 each draw a bar one charWidth wide, inset 1dp on each side
        // and 2dp tall.
        for(int index = length(); index < hintText.length(); index++)
        {
            char ch = hintText.charAt(index);
            if(ch == ' ')
            {
                restOfText += spaceWidth;
            }
            else
            {
                bounds.set((int) restOfText + DimensionUtils.dpToPx(1.0F), indTop, (int) (restOfText + charWidth) - DimensionUtils.dpToPx(1.0F), indTop + DimensionUtils.dpToPx(2.0F));
                canvas.drawRect(bounds, hintPaint);
                restOfText += charWidth;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        measureHint();
    }

    public void setHintText(String value)
    {
        hintText = value;
        measureHint();
        setText(getText());
    }
}
