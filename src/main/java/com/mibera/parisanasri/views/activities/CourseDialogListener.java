/*
 * Dialog callback that, when the dialog's action fires, dismisses the dialog, opens
 * MyCourseActivity and finishes the owning activity so that back does not return to it.
 */
package com.mibera.parisanasri.views.activities;

import android.app.Dialog;
import android.content.Intent;

import com.mibera.parisanasri.dialog.MessageDialog;

class CourseDialogListener implements MessageDialog.DialogCallback {

  final BaseActivity activity;

  CourseDialogListener(BaseActivity baseActivity) {
    activity = baseActivity;
  }

  @Override public void onDialogAction(Dialog dialog) {
    dialog.dismiss();
    Intent i = new Intent(activity, MyCourseActivity.class);
    activity.startActivity(i);
    activity.finish();
  }
}
