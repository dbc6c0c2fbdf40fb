package com.mibera.parisanasri.views.activities;

import android.os.Bundle;

import com.mibera.parisanasri.ApplicationLoader;
import com.mibera.parisanasri.R;

/**
 * The launcher: shows the splash for a moment, then LaunchRunnable sends the user on.
 */
public class LaunchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        // Posted on ApplicationLoader's main handler with this activity, to run 1500 ms after
        // creation.
        ApplicationLoader.mainHandler.postDelayed(new LaunchRunnable(this), 1500);
    }
}
