package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.others.component.listeners.OnRetryListener;

/**
 * Reloads unpaid invoices when the list's retry control is used.
 */
class RetryListener implements OnRetryListener {
    final UnpaidFactorsFragment owner;

    RetryListener(UnpaidFactorsFragment holder) {
        owner = holder;
    }

    @Override
    public void onRetry() {
        owner.requestUnpaidFactors();
    }
}
