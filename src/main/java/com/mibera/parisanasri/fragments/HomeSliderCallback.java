/*
 * Handles the reply to the home slider request for HomeFragment. It hides the slider progress
 * first, whatever the outcome, and then either shows an alert or stores and shows the slides.
 */
package com.mibera.parisanasri.fragments;

import android.view.View;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.HomeSlideResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;

class HomeSliderCallback implements com.androidnetworking.interfaces.ParsedRequestListener<HomeSlideResponse> {
    final HomeFragment owner;

    HomeSliderCallback(HomeFragment holder) {
        owner = holder;
    }

    @Override
    public void onResponse(HomeSlideResponse slideResponse) {
        Logger.log(new com.google.gson.GsonBuilder().create().toJson(slideResponse));
        owner.sliderProgress.setVisibility(View.GONE);
        // A null reply gets the generic error text, and a reply with its error flag set gets the
        // server's own message. Neither case touches the stored sliders.
        if (slideResponse == null) {
            owner.showAlert(ResourceUtils.getString(owner.getContext(), R.string.message_error), true);
            return;
        }

        if (slideResponse.isError()) {
            owner.showAlert(slideResponse.getErrorMsg(), true);
            return;
        }

        // The list is saved on the owner before it is shown.
        owner.sliders = slideResponse.getMainSliders();
        owner.showSliders(slideResponse.getMainSliders());
    }

    @Override
    public void onError(com.androidnetworking.error.ANError anError) {
        Logger.log(String.valueOf(anError.getErrorCode()));
        owner.sliderProgress.setVisibility(View.GONE);
        // Error code 0 is passed to onConnectivityChanged(false) as lost connectivity, and any
        // other code shows a fixed alert text.
        if (anError.getErrorCode() == 0) {
            owner.onConnectivityChanged(false);
        } else {
            owner.showAlert("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631",
                    true);
        }
    }
}
