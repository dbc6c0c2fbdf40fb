/*
 * Click handler bound to a MessageDialog's OK button. It forwards the underlying Dialog to the
 * callback, and never dismisses the dialog itself, so the callback must do that.
 */
package com.mibera.parisanasri.dialog;

import android.view.View;

class DialogOkClickListener implements View.OnClickListener {

    final MessageDialog dialog;
    final MessageDialog.DialogCallback listener;

    DialogOkClickListener(MessageDialog dialog, MessageDialog.DialogCallback listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if(listener!=null)
            listener.onDialogAction(dialog.dialog);
    }
}
