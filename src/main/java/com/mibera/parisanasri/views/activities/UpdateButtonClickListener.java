package com.mibera.parisanasri.views.activities;

class UpdateButtonClickListener implements com.downloader.OnStartOrResumeListener {
    final UpdateActivity activity;

    UpdateButtonClickListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartOrResume() {
        this.activity.updateButton.setOnClickListener(activity);

    }
}
