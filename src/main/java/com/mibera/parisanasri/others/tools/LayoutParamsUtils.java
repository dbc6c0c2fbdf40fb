/*
 * Builds LinearLayout.LayoutParams from sizes given in dp, converted through
 * DimensionUtils.dpToPx.
 */
package com.mibera.parisanasri.others.tools;

import android.widget.LinearLayout;

public class LayoutParamsUtils {

    /**
     * Negatives pass through unchanged, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) keep their
     * meaning: createParams(-1, 48) gives MATCH_PARENT by dpToPx(48).
     */
    private static int toPixels(float value) {
        return (int)(value < 0 ? value : DimensionUtils.dpToPx(value));
    }
    public static LinearLayout.LayoutParams createParams(int width, int height) {
        return new LinearLayout.LayoutParams(toPixels(width), toPixels(height));
    }

    public static LinearLayout.LayoutParams createParamsWithGravity(int width, int height, int gravity) {
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(toPixels(width), toPixels(height));
        params.gravity = gravity;
        return params;
    }

    public static LinearLayout.LayoutParams createParamsWithMargins(int width, int height, int gravity, int left, int top, int right, int bottom) {
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(toPixels(width), toPixels(height));
        // Margins are converted directly, with no pass-through for negative values.
        params.setMargins(DimensionUtils.dpToPx(left), DimensionUtils.dpToPx(top), DimensionUtils.dpToPx(right), DimensionUtils.dpToPx(bottom));
        params.gravity = gravity;
        return params;
    }

}
