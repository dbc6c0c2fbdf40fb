/*
 * A span that draws and measures text with a given Typeface object instead of a family name; both
 * callbacks apply it, so the measured width matches the drawn text.
 */
package com.mibera.parisanasri.others.tools;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface typeFace;

    public CustomTypefaceSpan(String family, Typeface typeFace) {
        super(family);
        this.typeFace = typeFace;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyCustomTypeFace(ds, this.typeFace);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyCustomTypeFace(paint, this.typeFace);
    }

    private void applyCustomTypeFace(Paint paint, Typeface tf) {
        int oldStyle;

        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // Styles the paint already had but tf lacks must be faked: an old BOLD_ITALIC (3) with a
        // NORMAL tf (0) gives fake 3, so both fake bold and skew apply.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }
}
