/*
 * Handles the server's reply to a password change made from ProfileFragment. Both paths first
 * dismiss the activity's progress dialog. A null body or an error flag shows an alert. Success
 * refreshes the displayed full name, shows a confirmation toast and caches the new password as a
 * hash. A transport error with code 0 is treated as lost connectivity, and any other code shows a
 * generic server-connection alert.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.ErrorFile;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.PreferenceStore;
import com.mibera.parisanasri.others.tools.ResourceUtils;

class ChangePasswordCallback implements com.androidnetworking.interfaces.ParsedRequestListener<ErrorFile> {
    final ProfileFragment fragment;

    ChangePasswordCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ErrorFile errorFile) {
        fragment.getMainActivity().dismissProgressDialog();
        if (errorFile == null) {
            fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string.message_error), true);
            return;
        }

        if (errorFile.isError()) {
            fragment.showAlert(errorFile.getErrorMsg(), true);
            return;
        }

        // The header name is rebuilt from the fields as entered, so name "A" and family "B"
        // display as "A B".
        fragment.usernameText.setText(fragment.nameText.getText() + " " + fragment.familyText.getText());

        fragment.showToast("عملیات با موفقیت انجام شد.");
        // Stored only after the server reports no error, so a failed change keeps the old cached
        // password hash.
        PreferenceStore.putHash("password", fragment.passwordEdit.getText().toString());

    }

    @Override
    public void onError(com.androidnetworking.error.ANError anError) {
        Logger.log(String.valueOf(anError.getErrorCode()));
        fragment.getMainActivity().dismissProgressDialog();

        if (anError.getErrorCode() == 0) {
            fragment.onConnectionChanged(false);
        } else fragment.showAlert("خطا در برقرای ارتباط با سرور", true);
    }
}
