/*
 * A reply with a server error goes onto the code field and not into a dialog. A right code saves
 * the returned user, keeps the number under "phone" and opens WelcomeActivity with it as "mobile".
 * The progress dialog is dismissed first on every path, and failures are handled as in
 * ResendCodeCallback.
 */
package com.mibera.parisanasri.views.activities;

import android.content.Intent;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.VerificationResponse;
import com.mibera.parisanasri.others.tools.PreferenceStore;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.UserSession;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

/**
 * Handles the code check: a right code saves the user and moves on to the welcome slides.
 */
class VerificationCallback implements ParsedRequestListener<VerificationResponse> {
    final VertificationActivity activity;

    VerificationCallback(VertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(VerificationResponse response) {
        activity.dismissProgressDialog();
        if (response == null) {
            activity.showMessageDialog(ResourceUtils.getString(activity, R.string.message_error), true);
            return;
        }
        if (response.isError()) {
            // An error on the field lets the user retype the code and submit again.
            activity.codeEdit.setError(response.getErrorMsg(), true, false);
            return;
        }
        UserSession.getInstance().saveUser(response.getUser());
        // Nothing is kept if PreferenceStore was not opened enabled.
        PreferenceStore.putString("phone", activity.phoneNumber);
        Intent intent = new Intent(activity, WelcomeActivity.class);
        intent.putExtra("mobile", activity.phoneNumber);
        activity.startActivity(intent);
        // Finishing takes the code screen off the stack, so Back from the welcome screen does not
        // return to it.
        activity.finish();
    }

    @Override
    public void onError(ANError anError) {
        activity.dismissProgressDialog();
        if (anError.getErrorCode() == 0)
            activity.onConnectionChanged(false);
        else
            activity.showMessageDialog("خطا در برقرای ارتباط با سرور", true);
    }
}
