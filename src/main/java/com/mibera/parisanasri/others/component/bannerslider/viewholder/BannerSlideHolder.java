package com.mibera.parisanasri.others.component.bannerslider.viewholder;

import android.widget.ImageView;

import com.mibera.parisanasri.others.component.bannerslider.Slider;

/**
 * One slide of a Slider: an image view filled by the slider's image loader.
 */
public class BannerSlideHolder {

    public final ImageView imageView;

    public BannerSlideHolder(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }

    /**
     * Uses whatever loader Slider.getImageLoader() returns at bind time; the holder keeps no
     * loader of its own.
     */
    public void bindImageSlide(String url) {
        Slider.getImageLoader().loadImage(url, imageView);
    }
}
