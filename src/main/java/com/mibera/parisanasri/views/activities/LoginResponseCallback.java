/*
 * Handles the parsed server reply to a login request from LoginActivity. The progress dialog is
 * closed first, on both the reply path and the failure path. A null reply, or an error for an
 * unregistered user, shows a message. Otherwise the selected tab picks the next screen. Tab 0
 * opens VertificationActivity with the phone, email and password. Any other tab saves the returned
 * user and opens WelcomeActivity with the phone number. In both cases LoginActivity finishes.
 * Failures with error code 0 are reported as a lost connection; other codes show a fixed
 * server-error text.
 */
package com.mibera.parisanasri.views.activities;

import android.content.Intent;
import android.view.View;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Login;
import com.mibera.parisanasri.models.model.LoginResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.UserSession;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.GsonBuilder;

class LoginResponseCallback implements ParsedRequestListener<LoginResponse> {
    final LoginActivity activity;
    final Login login;

    LoginResponseCallback(LoginActivity mActivity, Login mLogin) {
        activity = mActivity;
        login = mLogin;
    }

    @Override
    public void onResponse(LoginResponse loginResponse) {
        Logger.log(new GsonBuilder().create().toJson(loginResponse));
        activity.dismissProgressDialog();
        if (loginResponse == null) {
            activity.showMessageDialog(ResourceUtils.getString(activity, R.string.message_error), true);
            return;
        }

        // Both conditions must hold to stop here. An error reply for a registered user goes on to
        // the navigation below.
        if (loginResponse.isError() && !loginResponse.istRegistered()) {
            activity.showMessageDialog(loginResponse.getErrorMsg(), true);
            activity.emailTabView.setVisibility(View.GONE);
            return;
        }

        Logger.log(new GsonBuilder().create().toJson(loginResponse));

        // Only a non-zero tab saves the user into UserSession before moving on. Tab 0 carries the
        // credentials forward as extras instead.
        if (activity.loginTabs.getSelectedTabPosition() != 0) {
            UserSession.getInstance().saveUser(loginResponse.getUser());
            Intent intent = new Intent(activity, WelcomeActivity.class);
            intent.putExtra("mobile", login.getPhoneNumber());
            activity.startActivity(intent);
            activity.finish();
        } else {
            Intent intent = new Intent(activity, VertificationActivity.class);
            intent.putExtra("mobile", login.getPhoneNumber());
            intent.putExtra("email", login.getEmail());
            intent.putExtra("password", login.getPassword());
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public void onError(ANError anError) {
        // The message, the error body and the code are all logged before the user sees anything.
        Logger.log(anError.getLocalizedMessage());
        Logger.log(anError.getErrorBody());
        activity.dismissProgressDialog();
        Logger.log(String.valueOf(anError.getErrorCode()));
        // A code of 0 is handled as a connection case and passed to onConnectionChanged(false), not
        // shown as a server error.
        if (anError.getErrorCode() == 0)
            activity.onConnectionChanged(false);
        else
            activity.showMessageDialog("خطا در برقرای ارتباط با سرور", true);
    }
}
