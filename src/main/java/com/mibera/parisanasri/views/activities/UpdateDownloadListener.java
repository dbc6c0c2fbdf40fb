/*
 * Shows download outcomes on the activity's progress button: an error sets the Error state and
 * completion sets the Complete state, each with its own label.
 */
package com.mibera.parisanasri.views.activities;

class UpdateDownloadListener implements com.downloader.OnDownloadListener {
    final UpdateActivity activity;

    UpdateDownloadListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(com.downloader.Error anError) {
        this.activity.updateButton.updateState(ir.calnorio.progressbutton.ProgressState.Error, "دانلود");
    }

    @Override
    public void onDownloadComplete() {
        this.activity.updateButton.updateState(ir.calnorio.progressbutton.ProgressState.Complete, "نصب");
    }
}
