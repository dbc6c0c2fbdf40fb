/*
 * Connects the payment dialog to ProfileFragment: on confirmation it passes the entered amount,
 * still as unparsed text, and the chosen gateway's id to addMoney, then dismisses the dialog.
 */
package com.mibera.parisanasri.fragments;

import android.app.Dialog;

import com.mibera.parisanasri.models.model.Payment;
import com.mibera.parisanasri.dialog.PaymentDialog;

class PaymentSelectListener implements PaymentDialog.PaymentCallback {
    final ProfileFragment fragment;

    PaymentSelectListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public void onPaymentConfirmed(Dialog dialog, CharSequence charSequence, Payment payment) {
        this.fragment.addMoney(charSequence.toString(), payment.getId());
        dialog.dismiss();
    }
}
