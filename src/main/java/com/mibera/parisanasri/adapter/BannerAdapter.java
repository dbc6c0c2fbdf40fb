/*
 * Supplies a banner count to the slider and hands the binding of each slide to an
 * OnBannerBindListener, which receives only the position and the holder and must look up the
 * Banner itself.
 */
package com.mibera.parisanasri.adapter;

import android.content.Context;

import com.mibera.parisanasri.listeners.OnBannerBindListener;
import com.mibera.parisanasri.models.model.Banner;
import com.mibera.parisanasri.others.component.bannerslider.adapter.BannerSliderAdapter;
import com.mibera.parisanasri.others.component.bannerslider.viewholder.BannerSlideHolder;
import com.mibera.parisanasri.others.tools.Validator;

import java.util.ArrayList;

/**
 * Feeds banners to the slider; drawing each slide is delegated to the bind listener.
 */
public class BannerAdapter extends BannerSliderAdapter {

    private final Context context;
    private final ArrayList<Banner> banners;
    private OnBannerBindListener listener;

    public BannerAdapter(Context context, ArrayList<Banner> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getItemCount() {
        // Zero when Validator.isEmptyList flags the list; the size is read only otherwise.
        return Validator.isEmptyList(banners) ? 0 : banners.size();
    }

    public BannerAdapter setOnBannerBindListener(OnBannerBindListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBindImageSlide(int position, BannerSlideHolder holder) {
        // Nothing is bound when the list is flagged empty.
        if (Validator.isEmptyList(banners)) return;

        // Without a listener the slide stays unbound, so the listener should be set before the
        // slider binds slides.
        if (listener != null)
            listener.onBindBanner(position, holder);
    }
}
