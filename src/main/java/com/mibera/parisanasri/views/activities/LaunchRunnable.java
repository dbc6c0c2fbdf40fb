/*
 * When run, opens PrimaryActivity if UserSession reports a logged-in user and LoginActivity
 * otherwise. It then finishes LaunchActivity so that Back does not return to it.
 */
package com.mibera.parisanasri.views.activities;

import android.content.Intent;

import com.mibera.parisanasri.others.tools.UserSession;

class LaunchRunnable implements Runnable{
    final LaunchActivity activity;

    LaunchRunnable(LaunchActivity mActivity){
        activity = mActivity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, UserSession.getInstance().isLoggedIn() ? PrimaryActivity.class : LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();

    }
}
