/*
 * Handles the latest-notification reply for HomeFragment. A usable notification makes the message
 * alert area visible and is passed to showLastNotification. A null reply shows an alert, and a
 * network failure is sent either to a connectivity change or to a server alert.
 */
package com.mibera.parisanasri.fragments;

import android.view.View;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.LastNotificationResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.Validator;

class LastNotificationCallback implements com.androidnetworking.interfaces.ParsedRequestListener<LastNotificationResponse> {

    final HomeFragment owner;

    LastNotificationCallback(HomeFragment homeFragment) {
        this.owner = homeFragment;
    }

    @Override
    public void onResponse(LastNotificationResponse response) {
        if (response == null) {
            owner.showAlert(ResourceUtils.getString(owner.getContext(), R.string.message_error), true);
            return;
        }

        // A reply flagged as an error is dropped silently, unlike a null reply, which shows an
        // alert.
        if (response.isError())
            return;

        // A reply without a notification, as when none exists yet, shows nothing.
        if (response.getNotification() != null && !Validator.isBlank(response.getNotification().getDescription())) {
            owner.messageAlertLayout.setVisibility(View.VISIBLE);
            owner.showLastNotification(response.getNotification());
        }

    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        Logger.log(String.valueOf(error.getErrorCode()));
        // Code 0, meaning no HTTP response arrived, goes to onConnectivityChanged(false); other
        // codes show the server-error alert.
        if (error.getErrorCode() == 0) {
            owner.onConnectivityChanged(false);
        } else
            owner.showAlert("خطا در برقرای ارتباط با سرور", true);
    }
}
