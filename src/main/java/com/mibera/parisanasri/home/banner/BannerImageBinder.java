/*
 * Binds each slider slide to its banner. The slider calls it with a position, and it loads that
 * banner's image URL into the slide's ImageView with Glide, scaled to fit and centered.
 */
package com.mibera.parisanasri.home.banner;

import android.widget.ImageView;

import com.mibera.parisanasri.listeners.OnBannerBindListener;
import com.mibera.parisanasri.models.model.Banner;
import com.mibera.parisanasri.others.component.bannerslider.viewholder.BannerSlideHolder;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

class BannerImageBinder implements OnBannerBindListener {

    final BannerSliderView bannerView;
    final ArrayList banners;

    BannerImageBinder(BannerSliderView bannerView, ArrayList banners) {
        this.bannerView = bannerView;
        this.banners = banners;
    }

    // Loads the banner image at the given position into the slide.
    @Override
    public void onBindBanner(int position, BannerSlideHolder holder) {
        holder.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Banner banner = (Banner) banners.get(position);
        // Position indexes the same list the adapter was built from. bannerView.context is
        // assigned at the end of initView, and binding only happens once setupBanners has
        // installed the adapter.
        Glide.with(bannerView.context).
                load(banner.getImageUrl()).
                into(holder.imageView);
    }
}
