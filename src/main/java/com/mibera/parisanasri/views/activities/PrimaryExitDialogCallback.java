/*
 * Exit action: closes the dialog, clears the session through UserSession.logout, then finishes
 * PrimaryActivity. The dialog is closed before finish so that it is not left attached to a
 * finishing activity.
 */
package com.mibera.parisanasri.views.activities;

import android.app.Dialog;

import com.mibera.parisanasri.others.tools.UserSession;
import com.mibera.parisanasri.dialog.MessageDialog;

class PrimaryExitDialogCallback implements MessageDialog.DialogCallback{
    final PrimaryActivity activity;

    PrimaryExitDialogCallback(PrimaryActivity mActivity){
        activity = mActivity;
    }

    @Override
    public void onDialogAction(Dialog dialog) {
        dialog.dismiss();
        UserSession.getInstance().logout();
        activity.finish();
    }
}
