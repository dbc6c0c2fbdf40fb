/*
 * Handles the notification-list reply for a NotificationFragment. After closing the activity's
 * progress dialog, it checks in order for a null reply, a server-flagged error and an empty list.
 * Only a non-empty list reaches showNotifications; the empty case writes the no-results text into
 * the fragment's list view.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.NotificationResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.Validator;

class NotificationCallback implements com.androidnetworking.interfaces.ParsedRequestListener<NotificationResponse> {
    final NotificationFragment fragment;

    NotificationCallback(NotificationFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResponse(NotificationResponse response) {

        Logger.log(new com.google.gson.GsonBuilder().create().toJson(response));
        fragment.getMainActivity().dismissProgressDialog();

        if (response == null) {
            fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string.message_error), true);
        } else if (response.isError()) {
            fragment.showAlert(response.getErrorMsg(), true);
        } else if (response == null || Validator.isEmptyList(response.getNotification())) {
            fragment.notificationsView.showMessage(ResourceUtils.getString(fragment.getContext(), R.string.no_results_found));
        } else {
            if (response.isError()) {
                fragment.showAlert(response.getErrorMsg(), true);
            } else {
                fragment.showNotifications(response.getNotification());
            }
        }
    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        fragment.getMainActivity().dismissProgressDialog();
        // Code 0 means no HTTP response arrived, so it is reported as lost connectivity; other
        // codes show a fixed server-error alert.
        if (error.getErrorCode() == 0) fragment.onConnectivityChanged(false);
        else fragment.showAlert("خطا در برقرای ارتباط با سرور", true);
    }
}
