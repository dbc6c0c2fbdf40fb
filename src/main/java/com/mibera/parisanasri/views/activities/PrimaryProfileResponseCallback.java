/*
 * Fills PrimaryActivity's header from the profile reply. The picture goes to userImage through
 * loadImage, and the name goes into usernameText. Null and error replies show a message and change
 * nothing. Request failures follow the code-0 rule used by the other callbacks.
 */
package com.mibera.parisanasri.views.activities;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.ProfileResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.Validator;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.GsonBuilder;

class PrimaryProfileResponseCallback implements ParsedRequestListener<ProfileResponse> {
    final  PrimaryActivity activity;

    PrimaryProfileResponseCallback(PrimaryActivity mActivity){
        activity = mActivity;
    }

    @Override
    public void onResponse(ProfileResponse response) {
        Logger.log(new GsonBuilder().create().toJson(response));
        if (response == null) {
            activity.showMessageDialog(ResourceUtils.getString(activity, R.string.message_error), true);
            return;
        }
        if (response.isError()) {
            activity.showMessageDialog(response.getErrorMsg(), true);
            return;
        }
        // Each field is applied only when it is not blank, so a missing picture leaves the current
        // image in place.
        if (!Validator.isBlank(response.getUser().getProfilePic()))
            activity.loadImage(response.getUser().getProfilePic(), activity.userImage);
        // Only the first name is checked. The text shown joins first and last name with a space,
        // so first name A and last name B give "A B".
        if (!Validator.isBlank(response.getUser().getFirstName()))
            activity.usernameText.setText(response.getUser().getFirstName() + " " + response.getUser().getLastName());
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
