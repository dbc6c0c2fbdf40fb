package com.mibera.parisanasri.fragments;

import d.e.a.d.a_2;

/**
 * Receives a boolean state for ProfileFragment; no action is taken on it.
 */
class PaymentStateListener implements a_2 {
    final ProfileFragment profileFragment;

    PaymentStateListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void a(boolean state) {
    }
}
