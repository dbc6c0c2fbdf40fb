package com.mibera.parisanasri.views.activities;

import com.mibera.parisanasri.R;

/**
 * Puts the user's own courses (MyAppsFragment) into main_container under the tag "MyAppsFragment",
 * adding it to the back stack.
 */
class PrimaryMyAppsFragmentRunnable implements Runnable {
    final PrimaryActivity activity;

    PrimaryMyAppsFragmentRunnable(PrimaryActivity mActivity) {
        activity = mActivity;
    }

    @Override
    public void run() {
        activity.replaceFragmentWithTag(activity.getSupportFragmentManager(), activity.myAppsFragment, "MyAppsFragment", R.id.main_container);
    }
}
