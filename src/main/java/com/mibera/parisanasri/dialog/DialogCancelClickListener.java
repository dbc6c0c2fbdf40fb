/*
 * Click handler bound to a MessageDialog's cancel button. It hands the dialog's underlying Dialog
 * to the callback, and does nothing when the callback is null.
 */
package com.mibera.parisanasri.dialog;

import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {

    final MessageDialog dialog;
    final MessageDialog.DialogCallback listener;

    DialogCancelClickListener(MessageDialog dialog, MessageDialog.DialogCallback listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if(listener!=null)
            listener.onDialogAction(dialog.dialog);
    }
}
