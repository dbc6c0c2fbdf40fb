/*
 * Click listener that treats a tap on its view like the Back key by calling onBackPressed on the
 * held FullScreenPlayerActivity.
 */
package com.mibera.parisanasri.views.activities;

import android.view.View;

class FullScreenBackClickListener implements View.OnClickListener{
    final FullScreenPlayerActivity activity;

    FullScreenBackClickListener(FullScreenPlayerActivity mActivty){
        activity = mActivty;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
