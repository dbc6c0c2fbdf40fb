/*
 * Dialog callback that dismisses the dialog and then opens the system data-roaming settings
 * screen, with the owning activity left open underneath.
 */
package com.mibera.parisanasri.views.activities;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;

import com.mibera.parisanasri.dialog.MessageDialog;

class RoamingDialogListener implements MessageDialog.DialogCallback {

  final BaseActivity activity;

  RoamingDialogListener(BaseActivity baseActivity) {
    activity = baseActivity;
  }

  @Override public void onDialogAction(Dialog dialog) {
    dialog.dismiss();
    activity.startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
  }
}
