/*
 * Receives the parsed banner response. A null response is ignored; otherwise it logs the response
 * as JSON and hands the banner list to BannerSliderView.setupBanners. Request errors are ignored,
 * which leaves the slider empty.
 */
package com.mibera.parisanasri.home.banner;

import com.mibera.parisanasri.models.model.BannerResponse;
import com.mibera.parisanasri.others.tools.Logger;

import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.GsonBuilder;

class BannerResponseListener implements ParsedRequestListener<BannerResponse> {

    final BannerSliderView bannerView;

    BannerResponseListener(BannerSliderView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void onResponse(BannerResponse response) {
        if (response == null)
            return;

        String json = new GsonBuilder().create().
                toJson(response);
        Logger.log(json);

        bannerView.setupBanners(response.getBanners());
    }

    @Override
    public void onError(com.androidnetworking.error.ANError anError) {

    }
}
