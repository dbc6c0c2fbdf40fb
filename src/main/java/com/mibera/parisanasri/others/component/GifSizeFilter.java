package com.mibera.parisanasri.others.component;

import android.content.Context;
import android.graphics.Point;

import com.mibera.parisanasri.R;

import java.util.Set;

/**
 * Rejects GIFs that are narrower than minWidth, shorter than minHeight, or larger than
 * maxSizeInBytes.
 */
public class GifSizeFilter extends d.e.a.b.a_2
{
    private int minWidth;
    private int minHeight;
    private int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        maxSize = maxSizeInBytes;
    }

    @Override
    public d.e.a.c.a.d_2 a(Context context, d.e.a.c.a.f_2 item) {
        // A null result means there is no error.
        if (!b(context, item)) {
            return null;
        }

        Point size = d.e.a.c.d.d_2.a(context.getContentResolver(), item.a());
        // Exceeding any one limit is enough for rejection; the limits are inclusive, so an item
        // exactly at a limit passes.
        if (size.x < minWidth || size.y < minHeight || item.d_4 > maxSize) {
            // The message shows minWidth and maxSize only; minHeight is not included in it.
            return new d.e.a.c.a.d_2(1, context.getString(R.string.error_gif, minWidth, String.valueOf(d.e.a.c.d.d_2.a(maxSize))));
        }

        return null;
    }

    @Override
    public Set<d.e.a.b_2> a()
    {
        // return the gif types we are interested: limiting the policy to GIF
        return new SupportedGifTypes();
    }
}
