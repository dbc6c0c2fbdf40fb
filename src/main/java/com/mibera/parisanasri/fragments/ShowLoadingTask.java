package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.dialog.PaymentDialog;

/**
 * Runnable that shows the payment dialog with show(true) when it is run.
 */
class ShowLoadingTask implements Runnable {
    final ProfileFragment profileFragment;
    final PaymentDialog loadingController;

    ShowLoadingTask(ProfileFragment profileFragment, PaymentDialog loadingController) {
        this.profileFragment = profileFragment;
        this.loadingController = loadingController;
    }

    @Override
    public void run() {
        loadingController.show(true);
    }
}
