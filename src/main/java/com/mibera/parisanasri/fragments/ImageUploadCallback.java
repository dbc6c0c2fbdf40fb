/*
 * Handles the server reply to ProfileFragment's picture upload. A null reply or an error reply is
 * reported in a dialog. On success, imagePath is redrawn into userImage, a success dialog is
 * shown, and the send button is swapped back to the change button. On a network error the progress
 * bar is hidden and the dialog closed, and the error goes to onConnectionChanged for code 0 or to
 * a fixed alert otherwise.
 */
package com.mibera.parisanasri.fragments;

import android.view.View;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.ErrorFile;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;

class ImageUploadCallback implements com.androidnetworking.interfaces.ParsedRequestListener<ErrorFile> {
    final ProfileFragment fragment;

    ImageUploadCallback(ProfileFragment profileFragment) {
        fragment = profileFragment;
    }

    @Override
    public void onResponse(ErrorFile errorFile) {
        fragment.getMainActivity().dismissProgressDialog();
        if (errorFile == null) {
            fragment.getMainActivity().showMessageDialog(ResourceUtils.getString(fragment.getContext(), R.string
                    .message_error), true);
            return;
        }

        if (errorFile.isError()) {
            fragment.showAlert(errorFile.getErrorMsg(), true);
            return;
        }

        // imagePath was set by onForwardedActivityResult before the send button appeared, so it
        // names the file that was just uploaded.
        fragment.showImage(fragment.imagePath, fragment.userImage);
        fragment.getMainActivity().showMessageDialog(ResourceUtils.getString(fragment.getContext(), R.string
                .txt_success), true);

        // Reverses the swap made after a pick, so another picture can be chosen.
        fragment.sendImageButton.setVisibility(View.GONE);
        fragment.changeImageButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(com.androidnetworking.error.ANError anError) {
        Logger.log(String.valueOf(anError.getErrorCode()));
        fragment.progressBar.setVisibility(View.GONE);
        fragment.getMainActivity().dismissProgressDialog();

        if (anError.getErrorCode() == 0) {
            fragment.onConnectionChanged(false);
        } else fragment.showAlert("خطا در برقرای ارتباط با سرور", true);
    }
}
