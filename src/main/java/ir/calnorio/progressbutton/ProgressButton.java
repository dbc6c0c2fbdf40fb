/*
 * Draws a button-like view with centered text, a rounded outline inset by the stroke width, and a
 * rounded filled bar whose width follows a 0–100 progress value. XML attributes supply the color,
 * corner radius, stroke width, starting progress, text size, text and an asset font path, and the
 * paints are built once at construction. onLayout must run before onDraw, because it computes the
 * inner size, text position, stroke widths, typeface and outline rectangle that drawing uses.
 * updateState stores a ProgressState and its text.
 */
package ir.calnorio.progressbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ProgressButton extends View {
	private RectF fillRect, strokeRect;
	private Paint strokePaint, fillPaint, textPaint;
	private int color, height, width, progress, textX, textY;
	private float progressWidth, cornerRadius, strokeWidth, textSize;
	private String text, fontPath;
	private ProgressState state;

	public ProgressButton(Context context) {
		super(context);
		initPaints(context, null);
	}

	public ProgressButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints(context, attrs);
	}

	public ProgressButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints(context, attrs);
	}

	/**
	 * Attributes are read before the paints are built because all three paints take the color read
	 * there.
	 */
	private void initPaints(Context mContext, AttributeSet attrs) {
		readAttributes(mContext, attrs);

		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(color);

		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		fillPaint.setColor(color);

		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(color);
	}

	private void drawProgress(Canvas canvas) {
		if (text != null) canvas.drawText(text, textX, textY, textPaint);
		canvas.drawRoundRect(strokeRect, cornerRadius, cornerRadius, strokePaint);
		setProgress(progress);
		fillRect = new RectF(strokeWidth, strokeWidth, progressWidth, height - strokeWidth);
		canvas.drawRoundRect(fillRect, cornerRadius, cornerRadius, fillPaint);
	}

	private void readAttributes(Context mContext, AttributeSet attrs) {
		TypedArray typedArray = obtainAttributes(mContext, attrs, R.styleable.ProgressButton);
		if (typedArray == null) {
			return;
		}
		try {
			// Defaults when an attribute is absent: white, radius 0, stroke 3 px, progress 0, text
			// size 12 px; text and fontPath stay null.
			color = typedArray.getColor(R.styleable.ProgressButton_pb_color, Color.parseColor("#ffffff"));
			cornerRadius = typedArray.getDimension(R.styleable.ProgressButton_pb_corener_redius, 0);
			strokeWidth = typedArray.getDimension(R.styleable.ProgressButton_pb_stroke, 3);
			progress = typedArray.getInteger(R.styleable.ProgressButton_pb_progress, 0);
			textSize = typedArray.getDimension(R.styleable.ProgressButton_pb_text_size, 12);
			text = typedArray.getString(R.styleable.ProgressButton_pb_text);
			fontPath = typedArray.getString(R.styleable.ProgressButton_pb_fontpath);
		} finally {
			typedArray.recycle();
		}
	}

	protected TypedArray obtainAttributes(Context mContext, AttributeSet attrs, int[] attrsArray) {
		return mContext.obtainStyledAttributes(attrs, attrsArray, 0, 0);
	}

	public void updateState(ProgressState state, String text) {
		this.state = state;
		this.text = text;
		// Only the Progress state keeps the current progress; every other listed state resets it
		// to zero so the bar is empty.
		switch (this.state) {
		case Progress:
			break;
		case Connecting:
		case Cancel:
		case Error:
		case Complete:
			progress = 0;
			break;
		}
		invalidate();
	}

	public ProgressState getState() {
		return this.state;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawProgress(canvas);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		// Width and height exclude padding and are what the progress and rectangle math below is
		// based on.
		this.width = getWidth() - getPaddingLeft() - getPaddingRight();
		this.height = getHeight() - getPaddingBottom() - getPaddingTop();
		textX = this.width / 2;
		textPaint.setTextSize(textSize);
		// Ascent is negative and descent positive, so subtracting half their sum moves the
		// baseline down to center the glyphs, e.g. ascent -10, descent 3 gives -3.5, cast to -3,
		// so textY = height/2 + 3.
		textY = (this.height / 2) - (int) ((textPaint.descent() + textPaint.ascent()) / 2);

		strokePaint.setStrokeWidth(strokeWidth);
		fillPaint.setStrokeWidth(strokeWidth);
		fillPaint.setAlpha(0xffffa759);

		if (fontPath != null) {
			textPaint.setTypeface(TypefaceLoader.loadTypeface(getContext(), fontPath));
		}
		// A stroke is centered on the rectangle edge, so insetting by strokeWidth keeps the
		// outline within the measured area.
		strokeRect = new RectF(strokeWidth, strokeWidth, this.width - strokeWidth, this.height - strokeWidth);
	}

	public void setProgress(int percent) {
		progress = percent;
		// The fill spans from the left inset to this width, e.g. width 200, stroke 4, progress 50
		// gives 0.5 * 196 = 98.
		progressWidth = (progress / 100f) * (this.width - strokeWidth);
		postInvalidate();
	}

	public void setState(ProgressState state) {
		// The state's toString becomes the displayed text.
		updateState(state, state.toString());
	}

	public void setText(String text) {
		this.text = text;
		invalidate();
	}

}
