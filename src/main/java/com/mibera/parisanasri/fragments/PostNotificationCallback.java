/*
 * Handles the reply to marking a notification read. It closes the activity's progress dialog, then
 * shows a generic error or the server's error, or parses the reply's unread count and passes it to
 * the fragment's showNotificationCount.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.PostNotificationResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;

class PostNotificationCallback implements com.androidnetworking.interfaces.ParsedRequestListener<PostNotificationResponse> {
    final NotificationFragment fragment;

    PostNotificationCallback(NotificationFragment notificationFragment) {
        this.fragment = notificationFragment;
    }

    @Override
    public void onResponse(PostNotificationResponse response) {

        Logger.log(new com.google.gson.GsonBuilder().create().toJson(response));
        fragment.getMainActivity().dismissProgressDialog();

        if (response == null) {
            fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string.message_error), true);
        } else {
            if (response.isError()) {
                fragment.showAlert(response.getErrorMsg(), true);
            } else {
                // getUnRead returns a String; for example, "3" becomes 3. Integer.parseInt throws
                // NumberFormatException for a null or non-numeric value.
                fragment.showNotificationCount(Integer.parseInt(response.getUnRead()));
            }
        }
    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        fragment.getMainActivity().dismissProgressDialog();
        // Code 0 means no HTTP response arrived and is shown as lost connectivity; other codes
        // show a fixed server-error alert.
        if (error.getErrorCode() == 0) fragment.onConnectivityChanged(false);
        else fragment.showAlert("خطا در برقرای ارتباط با سرور", true);
    }
}
