/*
 * Dialog callback whose action only dismisses the dialog and leaves the owning activity where it
 * is.
 */
package com.mibera.parisanasri.views.activities;

import android.app.Dialog;

import com.mibera.parisanasri.dialog.MessageDialog;

class DismissDialogListener implements MessageDialog.DialogCallback {

  final BaseActivity activity;

  DismissDialogListener(BaseActivity baseActivity) {
    activity = baseActivity;
  }

  @Override public void onDialogAction(Dialog dialog) {
    dialog.dismiss();
  }
}
