/*
 * Dialog callback used by MyCourseActivity. Its action closes the dialog passed to onDialogAction
 * and does nothing else.
 */
package com.mibera.parisanasri.views.activities;

import android.app.Dialog;

import com.mibera.parisanasri.dialog.MessageDialog;

class MyCourseDismissDialogCallback implements MessageDialog.DialogCallback{
    final MyCourseActivity activity;

    MyCourseDismissDialogCallback(MyCourseActivity mActivity){
        activity = mActivity;
    }

    @Override
    public void onDialogAction(Dialog dialog) {
        dialog.dismiss();
    }
}
