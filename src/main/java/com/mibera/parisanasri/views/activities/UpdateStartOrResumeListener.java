/*
 * Once the download starts or resumes, the activity becomes the update button's click listener, so
 * later taps go to UpdateActivity.
 */
package com.mibera.parisanasri.views.activities;

class UpdateStartOrResumeListener implements com.downloader.OnStartOrResumeListener {
    final UpdateActivity activity;

    UpdateStartOrResumeListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartOrResume() {
        this.activity.updateButton.setOnClickListener(activity);

    }
}
