/*
 * Handles the subscription-list reply for a MySubscriptionFragment. It first dismisses the main
 * activity's progress dialog. It then shows a generic error for a null reply, or the server's
 * message when the reply flags an error; otherwise it hands the list to showSubscriptions.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.MySubscriptionResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;

class MySubscriptionCallback implements com.androidnetworking.interfaces.ParsedRequestListener<MySubscriptionResponse> {
    final MySubscriptionFragment fragment;

    MySubscriptionCallback(MySubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(MySubscriptionResponse response) {

        Logger.log(new com.google.gson.GsonBuilder().create().toJson(response));
        // Dismissed before any branch, so the dialog closes whatever the outcome; onError does the
        // same.
        fragment.getMainActivity().dismissProgressDialog();

        if (response == null) {
            fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string.message_error), true);
        } else {
            if (response.isError()) {
                fragment.showAlert(response.getErrorMsg(), true);
            } else {
                Logger.log(new com.google.gson.GsonBuilder().create().toJson(response.getUserSubscriptions()));
                fragment.showSubscriptions(response.getUserSubscriptions());
            }
        }
    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {

        fragment.getMainActivity().dismissProgressDialog();
        // Code 0 means no HTTP response was received and is reported as lost connectivity; any
        // other code shows a fixed server-error alert.
        if (error.getErrorCode() == 0) fragment.onConnectivityChanged(false);
        else fragment.showAlert("خطا در برقرای ارتباط با سرور", true);
    }
}
