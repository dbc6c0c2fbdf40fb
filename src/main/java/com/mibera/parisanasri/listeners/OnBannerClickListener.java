package com.mibera.parisanasri.listeners;

import com.mibera.parisanasri.others.component.bannerslider.viewholder.BannerSlideHolder;

public interface OnBannerClickListener {
    /**
     * Receives the clicked slide's position together with its holder.
     */
    void onClick(int position,BannerSlideHolder bannerSlideHolder);
}
