/*
 * Handles the result of the registration request for RegisteryActivity. On success it saves the
 * returned user in UserSession, stores the phone, first and last name and, if one was typed, the
 * password in PreferenceStore, then opens WelcomeActivity with the mobile number and closes the
 * registration screen. Failures show a dialog, and a network error with code 0 is reported as a
 * lost connection.
 */
package com.mibera.parisanasri.views.activities;

import android.content.Intent;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Registery;
import com.mibera.parisanasri.models.model.RegisteryResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.PreferenceStore;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.UserSession;

class RegisterCallback implements com.androidnetworking.interfaces.ParsedRequestListener<RegisteryResponse> {

    final Registery registery;
    final RegisteryActivity activity;

    RegisterCallback(RegisteryActivity activity, Registery registery) {
        this.activity = activity;
        this.registery = registery;
    }

    @Override
    public void onResponse(RegisteryResponse registeryResponse) {
        Logger.log(String.valueOf(registeryResponse));
        // The progress dialog is dismissed first, so no outcome leaves it on screen.
        this.activity.dismissProgressDialog();
        if (registeryResponse == null)
            this.activity.showMessageDialog(ResourceUtils.getString(activity, R.string.message_error), true);
        else if (registeryResponse.isError()) {
            activity.showMessageDialog(registeryResponse.getErrorMsg(), true);
        } else {
            UserSession.getInstance().saveUser(registeryResponse.getUser());
            Intent intent = new Intent(activity, WelcomeActivity.class);
            intent.putExtra("mobile", this.registery.getMobile());
            // An empty password field stores nothing, so any earlier stored value stays.
            if (this.activity.passwordEdit.getTextLength() != 0)
                PreferenceStore.putHash("password", this.activity.passwordEdit.getText().toString());
            PreferenceStore.putString("phone", registery.getMobile());
            PreferenceStore.putString("name", registery.getFirstName());
            PreferenceStore.putString("family", registery.getLastName());
            activity.startActivity(intent);
            activity.finish();
        }

    }

    @Override
    public void onError(com.androidnetworking.error.ANError anError) {
        this.activity.dismissProgressDialog();
        // Code 0 means no response came back, so this goes to the connectivity handler instead of
        // the server-error dialog.
        if (anError.getErrorCode() == 0) {
            activity.onConnectionChanged(false);
        } else {
            activity.showMessageDialog("خطا در برقرای ارتباط با سرور", true);

        }

    }
}
