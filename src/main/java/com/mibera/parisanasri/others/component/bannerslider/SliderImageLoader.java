/*
 * Wraps Glide: each loadImage call starts loading the url into the given view, tied to the context
 * passed at construction.
 */
package com.mibera.parisanasri.others.component.bannerslider;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads slide images with Glide.
 */
public class SliderImageLoader {

    private final Context context;

    public SliderImageLoader(Context context) {
        this.context = context;
    }

    public void loadImage(String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
