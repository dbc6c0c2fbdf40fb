/*
 * On each progress report, puts the button in the Progress state and sets its percent.
 */
package com.mibera.parisanasri.views.activities;

class UpdateProgressListener implements com.downloader.OnProgressListener {
    final UpdateActivity activity;

    UpdateProgressListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(com.downloader.Progress progress) {
        this.activity.updateButton.updateState(ir.calnorio.progressbutton.ProgressState.Progress, "توقف");
        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 51200/2048
        // = 25, while dividing first would give 0.
        long percent = (progress.currentBytes * 100L) / progress.totalBytes;
        this.activity.updateButton.setProgress((int) percent);
    }
}
