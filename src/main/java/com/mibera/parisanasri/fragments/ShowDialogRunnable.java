/*
 * Wraps a PaymentDialog in a Runnable that calls show(true) on it, so showing the dialog can be
 * deferred to whatever runs the Runnable.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.dialog.PaymentDialog;

class ShowDialogRunnable implements Runnable {
    final PaymentDialog dialog;
    final  AccountingFragment owner;

    ShowDialogRunnable(AccountingFragment owner, PaymentDialog paymentDialog) {
        this.owner = owner;
        this.dialog = paymentDialog;
    }

    @Override
    public void run() {
        this.dialog.show(true);
    }
}
