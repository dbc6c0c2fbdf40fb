package com.mibera.parisanasri.fragments;

import android.app.Dialog;

import com.mibera.parisanasri.models.model.Payment;
import com.mibera.parisanasri.dialog.PaymentDialog;

/**
 * On cancel only the dialog is closed; the amount and payment are not used here.
 */
class PaymentCancelListener implements PaymentDialog.PaymentCallback {


    final  AccountingFragment owner;
    PaymentCancelListener(AccountingFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onPaymentConfirmed(Dialog parentDialog, CharSequence code, Payment payment) {
        // owner is stored but never read, so cancelling leaves AccountingFragment unchanged.
        parentDialog.dismiss();
    }

}
