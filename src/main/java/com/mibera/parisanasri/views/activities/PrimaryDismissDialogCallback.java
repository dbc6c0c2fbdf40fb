/*
 * Dialog callback for PrimaryActivity whose action closes the dialog passed to onDialogAction and
 * does nothing else.
 */
package com.mibera.parisanasri.views.activities;

import android.app.Dialog;

import com.mibera.parisanasri.dialog.MessageDialog;

class PrimaryDismissDialogCallback implements MessageDialog.DialogCallback{
    final PrimaryActivity activity;

    PrimaryDismissDialogCallback(PrimaryActivity mActivity){
        activity = mActivity;
    }

    @Override
    public void onDialogAction(Dialog dialog) {
        dialog.dismiss();
    }
}
