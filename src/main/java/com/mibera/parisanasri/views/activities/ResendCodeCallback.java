/*
 * Every reply path first dismisses the progress dialog. A null reply shows the generic error
 * string, a server error shows the server's message, and success starts a new two-minute
 * countdown. A network failure with code 0 goes to the activity's connectivity handler, and any
 * other code shows a fixed server-error message.
 */
package com.mibera.parisanasri.views.activities;

import android.view.View;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.LoginResponse;
import com.mibera.parisanasri.others.tools.ResourceUtils;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

/**
 * Handles the reply to a resent code: the countdown starts again and resending waits for it.
 */
class ResendCodeCallback implements ParsedRequestListener<LoginResponse> {
    final VertificationActivity activity;

    ResendCodeCallback(VertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(LoginResponse response) {
        activity.dismissProgressDialog();
        if (response == null) {
            activity.showMessageDialog(ResourceUtils.getString(activity, R.string.message_error), true);
            return;
        }
        if (response.isError()) {
            activity.showMessageDialog(response.getErrorMsg(), true);
            return;
        }
        // Set to false here; this callback never sets it back.
        activity.resendEnabled = false;
        activity.resendButton.setTextColor(activity.getResources().getColor(R.color.text_light));
        activity.countdownView.setVisibility(View.VISIBLE);
        // 2 × 60 × 1000 = 120,000 ms, which the countdown draws as 02:00.
        activity.countdownView.start(2 * 60 * 1000);
    }

    @Override
    public void onError(ANError anError) {
        activity.dismissProgressDialog();
        // In AndroidNetworking an error code of 0 means no HTTP reply arrived, so it is handled as
        // a lost connection.
        if (anError.getErrorCode() == 0)
            activity.onConnectionChanged(false);
        else
            activity.showMessageDialog("خطا در برقرای ارتباط با سرور", true);
    }
}
