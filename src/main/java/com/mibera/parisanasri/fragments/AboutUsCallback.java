/*
 * Handles the about-us reply for an AboutUsFragment: a usable reply fills its about text and
 * telegramSupport, a null or blank one shows the no-results string, and a failed request reports
 * lost connectivity or a server-error alert.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.AboutUsResponse;
import com.mibera.parisanasri.others.tools.Validator;

class AboutUsCallback implements com.androidnetworking.interfaces.ParsedRequestListener<AboutUsResponse> {
    final AboutUsFragment fragment;

    AboutUsCallback(AboutUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(AboutUsResponse response) {

        if (response == null || Validator.isBlank(response.getAbout()))
            fragment.aboutText.setText(R.string.no_results_found);
        else {
            fragment.aboutText.setText(response.getAbout());
            fragment.telegramSupport = response.getTlgSupport();
        }
    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        // An error code of 0 means no HTTP response arrived, so this is treated as lost
        // connectivity rather than a server error.
        if (error.getErrorCode() == 0) fragment.onConnectivityChanged(false);
        else fragment.showAlert("خطا در برقرای ارتباط با سرور", true);
    }
}
