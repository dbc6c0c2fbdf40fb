package com.mibera.parisanasri.views.activities;

class UpdateEventListener implements com.downloader.OnCancelListener {
    final UpdateActivity activity;

    UpdateEventListener(UpdateActivity activity) {
        this.activity = activity;
    }
}
