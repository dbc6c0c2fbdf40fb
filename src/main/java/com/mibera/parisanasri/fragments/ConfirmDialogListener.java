package com.mibera.parisanasri.fragments;

import android.app.Dialog;

import com.mibera.parisanasri.dialog.MessageDialog;

/**
 * Dialog callback that passes the stored title to the main activity's confirm handler and then
 * closes the dialog.
 */
class ConfirmDialogListener implements MessageDialog.DialogCallback {

    final AttachmentFragment owner;
    final String title;

    ConfirmDialogListener(AttachmentFragment owner, String s) {
        this.owner = owner;
        this.title = s;
    }

    @Override
    public void onDialogAction(Dialog dialog) {
        // The activity is notified before the dismiss, so the handler runs while the dialog is
        // still showing.
        owner.getMainActivity().shareFile(title);
        dialog.dismiss();
    }
}
