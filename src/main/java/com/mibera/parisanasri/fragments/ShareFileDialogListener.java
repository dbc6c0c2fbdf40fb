package com.mibera.parisanasri.fragments;

import android.app.Dialog;

import com.mibera.parisanasri.dialog.MessageDialog;

/**
 * Dialog callback that passes the stored file path to the main activity's share handler and then
 * closes the dialog.
 */
class ShareFileDialogListener implements MessageDialog.DialogCallback {

    final AttachmentFragment owner;
    /**
     * The path is fixed at construction and passed unchanged to shareFile.
     */
    final String path;

    ShareFileDialogListener(AttachmentFragment owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void onDialogAction(Dialog dialog) {
        // The activity is notified before the dismiss, so the handler runs while the dialog is
        // still showing.
        owner.getMainActivity().shareFile(path);
        dialog.dismiss();
    }
}
