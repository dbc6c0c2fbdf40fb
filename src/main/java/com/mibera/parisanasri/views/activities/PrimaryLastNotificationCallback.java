/*
 * Handles the latest-notification reply for PrimaryActivity. A null reply shows the generic error
 * string. An error reply returns without any message, unlike the basket and profile callbacks.
 * Otherwise the reply's number goes to showNotificationCount. Failures with code 0 open the
 * no-connection dialog, and any other code shows a fixed server-error text.
 */
package com.mibera.parisanasri.views.activities;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.LastNotificationResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.GsonBuilder;

class PrimaryLastNotificationCallback implements ParsedRequestListener<LastNotificationResponse> {
   final PrimaryActivity activity;

   PrimaryLastNotificationCallback(PrimaryActivity mActivity){
       activity = mActivity;
    }

    @Override
    public void onResponse(LastNotificationResponse response) {
        Logger.log(new GsonBuilder().create().toJson(response));
        if (response == null) {
            activity.showMessageDialog(ResourceUtils.getString(activity, R.string.message_error), true);
            return;
        }
        // An error reply leaves showNotificationCount uncalled and shows nothing to the user.
        if (response.isError()) {
            return;
        }


        // The notification part and the whole reply are logged as JSON around the count update.
        Logger.log(new GsonBuilder().create().toJson(response.getNotification()));
        activity.showNotificationCount(response.getNumber());
        Logger.log(new GsonBuilder().create().toJson(response));
    }

    @Override
    public void onError(ANError anError) {
        Logger.log(String.valueOf(anError.getErrorCode()));
        if (anError.getErrorCode() == 0)
            activity.onConnectionChanged(false);
        else
            activity.showMessageDialog("خطا در برقرای ارتباط با سرور", true);
    }
}
