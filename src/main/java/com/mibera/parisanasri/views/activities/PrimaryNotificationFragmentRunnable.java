/*
 * When run, shows notificationFragment in main_container under the tag NotificationFragment,
 * adding it to the back stack so Back returns to the previous screen.
 */
package com.mibera.parisanasri.views.activities;

import com.mibera.parisanasri.R;

class PrimaryNotificationFragmentRunnable implements Runnable{
    final PrimaryActivity activity;

    PrimaryNotificationFragmentRunnable(PrimaryActivity mActivaty){
        activity = mActivaty;
    }

    @Override
    public void run() {
        activity.replaceFragmentWithTag(activity.getSupportFragmentManager(),activity.notificationFragment, "NotificationFragment", R.id.main_container);
    }
}
