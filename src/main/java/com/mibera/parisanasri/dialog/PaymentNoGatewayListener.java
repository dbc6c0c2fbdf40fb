/*
 * Cancel-button handler for PaymentDialog. It reports the dialog, the current input text and a
 * null payment to the callback, without the checks the submit path makes.
 */
package com.mibera.parisanasri.dialog;

import android.view.View;

class PaymentNoGatewayListener implements View.OnClickListener {
    final PaymentDialog dialog;
    final PaymentDialog.PaymentCallback listener;

    PaymentNoGatewayListener(PaymentDialog dialog, PaymentDialog.PaymentCallback listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null)
            listener.onPaymentConfirmed(dialog.dialog, dialog.inputField.getText().toString(), null);
    }
}
