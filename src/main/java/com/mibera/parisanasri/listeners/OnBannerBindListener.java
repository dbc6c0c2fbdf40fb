package com.mibera.parisanasri.listeners;

import com.mibera.parisanasri.others.component.bannerslider.viewholder.BannerSlideHolder;

/**
 * The position comes with the holder, so one listener can serve every slide.
 */
public interface OnBannerBindListener {
    /**
     * Receives the position of the slide being bound together with its holder.
     */
    void onBindBanner(int position,BannerSlideHolder bannerSlideHolder);
}
