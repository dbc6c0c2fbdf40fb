/*
 * Slide-click handler for the banner slider. It maps the clicked position to the matching Banner
 * in the list and passes it to the view's selection listener, if one is set.
 */
package com.mibera.parisanasri.home.banner;

import com.mibera.parisanasri.models.model.Banner;
import com.mibera.parisanasri.others.component.bannerslider.event.BannerSlideClickListener;

import java.util.ArrayList;

class BannerClickListener implements BannerSlideClickListener {

    final BannerSliderView bannerView;
    final ArrayList banners;

    BannerClickListener(BannerSliderView bannerView, ArrayList banners) {
        this.bannerView = bannerView;
        this.banners = banners;
    }

    @Override
    public void onSlideClick(int position) {
        // The listener is read at click time, so one set after setupBanners still receives clicks.
        if (bannerView.listener != null)
            bannerView.listener.onBannerSelected((Banner) banners.get(position));

    }
}
