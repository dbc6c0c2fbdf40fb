package com.mibera.parisanasri.fragments;

import com.zhihu.matisse.listener.OnCheckedListener;

/**
 * Receives a boolean state for ProfileFragment; no action is taken on it.
 */
class PaymentStateListener implements OnCheckedListener {
    final ProfileFragment profileFragment;

    PaymentStateListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onCheck(boolean state) {
    }
}
