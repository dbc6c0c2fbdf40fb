/*
 * Handles the payment dialog's OK click. It checks that an amount was typed and a payment option
 * is checked, then passes the dialog, the text and the payment to the callback.
 */
package com.mibera.parisanasri.dialog;

import android.view.View;
import android.widget.Toast;

import com.mibera.parisanasri.others.component.toast.ToastUtils;

class PaymentSubmitListener implements View.OnClickListener {

    final PaymentDialog dialog;
    final PaymentDialog.PaymentCallback listener;

    PaymentSubmitListener(PaymentDialog dialog, PaymentDialog.PaymentCallback listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // An empty field sets an error on the input and stops here, so the callback only ever sees
        // non-empty text.
        if (dialog.inputField.getTextLength() == 0) {
            dialog.setInputError("\u0644\u0637\u0641\u0627 \u0645\u0628\u0644\u063a \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.");
            return;
        }

        // A payment gateway has to be selected before confirming.
        if (dialog.adapter == null || dialog.adapter.getCheckedPayment() == null) {
            // The adapter is null when setPayments got no options, so that case lands here too; a
            // short toast is shown instead of calling back.
            ToastUtils.makeText(dialog.context, "\u0644\u0637\u0641\u0627 \u06cc\u06a9 \u062f\u0631\u06af\u0627\u0647 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f.", Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        if (listener != null)
            listener.onPaymentConfirmed(dialog.dialog, dialog.inputField.getText().toString(), dialog.adapter.getCheckedPayment());
    }
}
