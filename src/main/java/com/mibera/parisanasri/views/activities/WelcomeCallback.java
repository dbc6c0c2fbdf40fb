/*
 * Unlike the verification callbacks, it dismisses no progress dialog. A null reply shows the
 * generic error string and a server error shows its message. Otherwise the slides go to the static
 * WelcomeActivity.showWelcomeSlides. A network failure with code 0 goes to the connectivity
 * handler.
 */
package com.mibera.parisanasri.views.activities;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.WelcomeResponse;
import com.mibera.parisanasri.others.tools.ResourceUtils;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

/**
 * Hands the welcome slides to WelcomeActivity.
 */
class WelcomeCallback implements ParsedRequestListener<WelcomeResponse> {
    final WelcomeActivity activity;

    WelcomeCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(WelcomeResponse response) {
        if (response == null) {
            activity.showMessageDialog(ResourceUtils.getString(activity, R.string.message_error), true);
        } else if (response.isError()) {
            activity.showMessageDialog(response.getErrorMsg(), true);
        } else {
            // Goes through a static method that takes the activity, not through a method on the
            // instance.
            WelcomeActivity.showWelcomeSlides(activity, response.getWelcome());
        }
    }

    @Override
    public void onError(ANError anError) {
        if (anError.getErrorCode() == 0)
            activity.onConnectionChanged(false);
        else
            activity.showMessageDialog("خطا در برقرای ارتباط با سرور", true);
    }
}
