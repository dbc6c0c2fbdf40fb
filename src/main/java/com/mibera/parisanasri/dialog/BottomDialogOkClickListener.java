/*
 * Click handler for the number-picker dialog's OK button. On click it passes that dialog's
 * underlying Dialog to the callback, and does nothing when no callback was given.
 */
package com.mibera.parisanasri.dialog;

import android.view.View;

class BottomDialogOkClickListener implements View.OnClickListener {

    final NumberPickerDialog dialog;
    final MessageDialog.DialogCallback listener;

    BottomDialogOkClickListener(NumberPickerDialog dialog, MessageDialog.DialogCallback listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null)
            listener.onDialogAction(dialog.dialog);
    }
}
