/*
 * When run, shows settingsFragment in main_container under the tag SettingFragment, adding it to
 * the back stack through replaceFragmentWithTag.
 */
package com.mibera.parisanasri.views.activities;

import com.mibera.parisanasri.R;

class PrimarySettingFragmentRunnable implements Runnable{
    final PrimaryActivity activity;

    PrimarySettingFragmentRunnable(PrimaryActivity mActivty){
        activity = mActivty;
    }

    @Override
    public void run() {
        activity.replaceFragmentWithTag(activity.getSupportFragmentManager(),activity.settingsFragment, "SettingFragment", R.id.main_container);
    }
}
