/*
 * When an attachment download pauses, switches that row's progress button to the Pause state with
 * a fixed label.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.adapter.AttachmentAdapter;

class DownloadPauseListener implements com.downloader.OnPauseListener {
    final AttachmentFragment owner;
    final AttachmentAdapter.AttachmentHolder buttonHolder;

    DownloadPauseListener(AttachmentFragment owner, AttachmentAdapter.AttachmentHolder buttonHolder) {
        this.owner = owner;
        this.buttonHolder = buttonHolder;
    }


    @Override
    public void onPause() {
        // Only the row in buttonHolder changes, so each row's download needs its own listener
        // instance.
        buttonHolder.downloadButton.updateState(ir.calnorio.progressbutton.ProgressState.Pause, "ادامه");
    }
}
