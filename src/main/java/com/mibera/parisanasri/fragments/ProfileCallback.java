/*
 * Fills ProfileFragment from a profile reply. It hides the progress bar, loads the user's picture
 * when a path is given, and binds the user together with the course count. A null reply or a reply
 * flagged as an error becomes an alert. Transport failures go to the connectivity handler when the
 * code is 0 and to the fixed alert otherwise.
 */
package com.mibera.parisanasri.fragments;

import android.view.View;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.ProfileResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.Validator;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

 class ProfileCallback implements ParsedRequestListener<ProfileResponse> {

    final ProfileFragment profileFragment;
    ProfileCallback(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onResponse(ProfileResponse profileResponse) {
        // Hidden before the null check, so the bar disappears on every reply.
        profileFragment.progressBar.setVisibility(View.GONE);
        if (profileResponse == null) {
            profileFragment.showAlert(ResourceUtils.getString(profileFragment.getContext(), R.string.message_error), true);
            return;
        }
        if (profileResponse.isError()) {
            profileFragment.showAlert(profileResponse.getErrorMsg(), true);
        } else {
            // The picture loads into userImage only for a non-blank path. bindUser runs either
            // way.
            if (!Validator.isBlank(profileResponse.getUser().getProfilePic())) {
                profileFragment.showImage(profileResponse.getUser().getProfilePic(), profileFragment.userImage);
            }
            // The course count comes from the reply itself, not from the user object.
            profileFragment.bindUser(profileResponse.getUser(), profileResponse.getCourses_number());
        }
    }

    @Override
    public void onError(ANError anError) {
        // Logs the error code before deciding between the connectivity handler and the alert.
        Logger.log(String.valueOf(anError.getErrorCode()));
        // Hidden after the log line, so the bar also disappears in both failure branches.
        profileFragment.progressBar.setVisibility(View.GONE);
        if (anError.getErrorCode() == 0) {
            profileFragment.onConnectivityChanged(false);
        } else {
            profileFragment.showAlert("خطا در برقرای ارتباط با سرور", true);
        }
    }
}
