/*
 * Handles the SendInfoProductPayResponse reply for ProfileFragment. A null or error-flagged reply
 * becomes an alert, and a good reply with a non-blank link is opened through the fragment. On
 * network failure, error code 0 tells the fragment that connectivity is lost, and any other code
 * shows a fixed Persian alert about the server connection.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.SendInfoProductPayResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.Validator;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.GsonBuilder;

class ProfileSendInfoCallback implements ParsedRequestListener<SendInfoProductPayResponse> {
    final ProfileFragment fragment;

    ProfileSendInfoCallback(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public void onResponse(SendInfoProductPayResponse response) {
        // Gson writes a null reply as the text null, so logging before the null check does not
        // throw.
        Logger.log(new GsonBuilder().create().toJson(response));
        if (response == null) {
            this.fragment.showAlert(ResourceUtils.getString(this.fragment.getContext(), R.string.message_error), true);
        } else if (response.isError()) {
            this.fragment.showAlert(response.getErrorMsg(), true);
        } else {
            Logger.log(new GsonBuilder().create().toJson(response));
            // A successful reply without a link ends here silently, with no alert and no
            // navigation.
            if (!Validator.isBlank(response.getLink())) {
                this.fragment.openUrl(response.getLink());
            }
        }
    }

    @Override
    public void onError(ANError error) {
        Logger.log(String.valueOf(error.getErrorCode()));
        if (error.getErrorCode() == 0) {
            this.fragment.onConnectivityChanged(false);
        } else {
            this.fragment.showAlert("خطا در برقراری ارتباط با سرور", true);
        }
    }
}
