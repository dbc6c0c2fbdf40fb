package com.mibera.parisanasri.others.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;

/**
 * A util for resolving color values
 */
public class ColorUtils
{
    /**
     * Unused by getColor.
     */
    private static Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Get color code from given resource
     *
     * @param context  Context to access color resource
     * @param colorRes Resource id of color
     * @return Color
     */
    public static int getColor(Context context, int colorRes)
    {
        // A null context returns a fixed fallback color instead of the resource color.
        if (context == null)
            return Color.parseColor("#86bc42"); //Default color
        else
            return ContextCompat.getColor(context, colorRes);
    }
}
