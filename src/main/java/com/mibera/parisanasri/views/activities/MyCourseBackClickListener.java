/*
 * Click listener that acts like the Back key by calling onBackPressed on the held
 * MyCourseActivity.
 */
package com.mibera.parisanasri.views.activities;

import android.view.View;

class MyCourseBackClickListener implements View.OnClickListener{
    final MyCourseActivity activity;

    MyCourseBackClickListener(MyCourseActivity mActivity){
        activity = mActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
