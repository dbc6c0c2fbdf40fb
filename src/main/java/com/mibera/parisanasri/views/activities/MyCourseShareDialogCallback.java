/*
 * Dialog callback that shares the file at the stored path through BaseActivity.shareFile, which
 * opens the system chooser, and then closes the dialog.
 */
package com.mibera.parisanasri.views.activities;

import android.app.Dialog;

import com.mibera.parisanasri.dialog.MessageDialog;

class MyCourseShareDialogCallback implements MessageDialog.DialogCallback{
    final MyCourseActivity activity;
    final String path;

    MyCourseShareDialogCallback(MyCourseActivity mActivity, String mPath){
        activity = mActivity;
        path = mPath;
    }

    @Override
    public void onDialogAction(Dialog dialog) {
        activity.shareFile(path);
        dialog.dismiss();
    }
}
