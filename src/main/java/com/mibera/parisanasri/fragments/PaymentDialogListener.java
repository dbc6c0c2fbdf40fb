package com.mibera.parisanasri.fragments;

import android.app.Dialog;

import com.mibera.parisanasri.models.model.Payment;
import com.mibera.parisanasri.dialog.PaymentDialog;

/**
 * On confirmation only the dialog is closed; the code and payment are not used here.
 */
class PaymentDialogListener implements PaymentDialog.PaymentCallback {


    final  AccountingFragment owner;
    PaymentDialogListener(AccountingFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onPaymentConfirmed(Dialog parentDialog, CharSequence code, Payment payment) {
        parentDialog.dismiss();
    }

}
