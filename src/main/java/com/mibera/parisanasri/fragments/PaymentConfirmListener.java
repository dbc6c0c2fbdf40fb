/*
 * Bridges a PaymentDialog confirmation to AccountingFragment: the entered text, as a String, and
 * the chosen payment's id go to requestAddMoney, and then the dialog closes.
 */
package com.mibera.parisanasri.fragments;

import android.app.Dialog;

import com.mibera.parisanasri.models.model.Payment;
import com.mibera.parisanasri.dialog.PaymentDialog;

class PaymentConfirmListener implements PaymentDialog.PaymentCallback {
    final AccountingFragment owner;

    PaymentConfirmListener(AccountingFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onPaymentConfirmed(Dialog editDialog, CharSequence editText, Payment payment) {
        owner.requestAddMoney(editText.toString(), payment.getId());
        editDialog.dismiss();
    }
}
