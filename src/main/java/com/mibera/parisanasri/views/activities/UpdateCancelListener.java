/*
 * Holds the UpdateActivity for the downloader's cancel callback.
 */
package com.mibera.parisanasri.views.activities;

class UpdateCancelListener implements com.downloader.OnCancelListener {
    final UpdateActivity activity;

    UpdateCancelListener(UpdateActivity activity) {
        this.activity = activity;
    }
}
