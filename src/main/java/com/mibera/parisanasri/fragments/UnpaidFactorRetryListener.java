/*
 * Bridges a retry action back to UnpaidFactorsFragment: each retry re-issues requestUnpaidFactors,
 * and no state is kept here.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.others.component.listeners.OnRetryListener;

class UnpaidFactorRetryListener implements OnRetryListener {
    final UnpaidFactorsFragment owner;

    UnpaidFactorRetryListener(UnpaidFactorsFragment holder) {
        owner = holder;
    }

    @Override
    public void onRetry() {
        owner.requestUnpaidFactors();
    }
}
