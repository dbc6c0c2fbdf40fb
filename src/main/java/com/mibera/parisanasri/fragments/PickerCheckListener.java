package com.mibera.parisanasri.fragments;

import com.zhihu.matisse.listener.OnCheckedListener;

/**
 * Receives the image picker's check state for ProfileFragment; no action is taken on it.
 */
class PickerCheckListener implements OnCheckedListener {
    final ProfileFragment profileFragment;

    PickerCheckListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    /**
     * The state flag is ignored; the selection is read later through Matisse.obtainResult.
     */
    @Override
    public void onCheck(boolean state) {
    }
}
