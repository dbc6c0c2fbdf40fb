package com.mibera.parisanasri.others.component.bannerslider.adapter;

import com.mibera.parisanasri.others.component.bannerslider.viewholder.BannerSlideHolder;

/**
 * Supplies the slides of a Slider: their count, and the binding of each slide's image.
 */
public abstract class BannerSliderAdapter {

    public abstract int getItemCount();

    /**
     * Binds the slide at position; the holder's bindImageSlide loads through the slider's shared
     * image loader.
     */
    public abstract void onBindImageSlide(int position, BannerSlideHolder holder);
}
