/*
 * Matisse picker filter that rejects GIF items which are too narrow, too short or too large in
 * bytes. filter returns null to accept an item, or an IncapableCause carrying a localized error to
 * reject it. constraintTypes limits which items the check applies to.
 */
package com.mibera.parisanasri.others.component;

import android.content.Context;
import android.graphics.Point;

import com.mibera.parisanasri.R;

import java.util.Set;

public class GifSizeFilter extends com.zhihu.matisse.filter.Filter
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
    public com.zhihu.matisse.internal.entity.IncapableCause filter(Context context, com.zhihu.matisse.internal.entity.Item item) {
        // Items whose type is outside constraintTypes are accepted without reading their bounds.
        if (!needFiltering(context, item)) {
            return null;
        }

        Point size = com.zhihu.matisse.internal.utils.PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), item.getContentUri());
        // The bounds come from the content URI. For example, a 200x150 GIF fails when minHeight is
        // 200.
        if (size.x < minWidth || size.y < minHeight || item.size > maxSize) {
            return new com.zhihu.matisse.internal.entity.IncapableCause(1, context.getString(R.string.error_gif, minWidth, String.valueOf(com.zhihu.matisse.internal.utils.PhotoMetadataUtils.getSizeInMB(maxSize))));
        }

        return null;
    }

    @Override
    public Set<com.zhihu.matisse.MimeType> constraintTypes()
    {
        // return the gif types we are interested: limiting the policy to GIF
        return new SupportedGifTypes();
    }
}
