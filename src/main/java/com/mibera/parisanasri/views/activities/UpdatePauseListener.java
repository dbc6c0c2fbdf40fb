/*
 * When the download pauses, moves the update button to its Pause state with a new label.
 */
package com.mibera.parisanasri.views.activities;

class UpdatePauseListener implements com.downloader.OnPauseListener {
    final UpdateActivity activity;

    UpdatePauseListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPause() {
        this.activity.updateButton.updateState(ir.calnorio.progressbutton.ProgressState.Pause, "ادامه");
    }
}
