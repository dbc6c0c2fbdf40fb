/*
 * Runnable that shows the MessageDialog given at construction. As with any view work, it must be
 * run on the main thread.
 */
package com.mibera.parisanasri.views.activities;

import com.mibera.parisanasri.dialog.MessageDialog;

class PrimaryDialogShowRunnable implements Runnable{
    final PrimaryActivity activity;
    final MessageDialog dialog;

    PrimaryDialogShowRunnable(PrimaryActivity mActivity, MessageDialog mDialog){
        activity = mActivity;
        dialog = mDialog;
    }

    @Override
    public void run() {
        dialog.show();
    }
}
