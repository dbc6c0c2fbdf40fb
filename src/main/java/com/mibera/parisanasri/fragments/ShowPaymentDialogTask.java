/*
 * Wraps the call that shows a PaymentDialog, with argument true, in a Runnable, so that showing
 * the dialog can be deferred to whoever runs it.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.dialog.PaymentDialog;

class ShowPaymentDialogTask implements Runnable {
    final ProfileFragment profileFragment;
    final PaymentDialog paymentDialog;

    ShowPaymentDialogTask(ProfileFragment profileFragment, PaymentDialog paymentDialog) {
        this.profileFragment = profileFragment;
        this.paymentDialog = paymentDialog;
    }

    @Override
    public void run() {
        paymentDialog.show(true);
    }
}
