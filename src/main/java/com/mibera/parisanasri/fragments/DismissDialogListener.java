/*
 * Dialog callback whose action closes the dialog passed to it and changes nothing else on the
 * AttachmentFragment owner.
 */
package com.mibera.parisanasri.fragments;

import android.app.Dialog;

import com.mibera.parisanasri.dialog.MessageDialog;

class DismissDialogListener implements MessageDialog.DialogCallback {
    final AttachmentFragment owner;

    DismissDialogListener(AttachmentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDialogAction(Dialog dialog) {
        dialog.dismiss();
    }
}
