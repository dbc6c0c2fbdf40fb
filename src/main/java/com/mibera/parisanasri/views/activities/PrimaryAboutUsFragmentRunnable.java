package com.mibera.parisanasri.views.activities;

import com.mibera.parisanasri.R;

/**
 * Puts aboutUsFragment into main_container under the tag "AboutUsFragment", adding it to the
 * back stack.
 */
class PrimaryAboutUsFragmentRunnable implements Runnable{
    final PrimaryActivity activity;

    PrimaryAboutUsFragmentRunnable(PrimaryActivity mActivity){
        activity = mActivity;
    }

    @Override
    public void run() {
        activity.replaceFragmentWithTag(activity.getSupportFragmentManager(), activity.aboutUsFragment, "AboutUsFragment", R.id.main_container);
    }
}
