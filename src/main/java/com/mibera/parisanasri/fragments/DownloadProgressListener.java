/*
 * Download progress handler for one attachment row that, on each update, puts the row's progress
 * button in its progress state and feeds it the completed percentage.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.adapter.AttachmentAdapter;

class DownloadProgressListener implements com.downloader.OnProgressListener {
    final AttachmentFragment owner;
    final AttachmentAdapter.AttachmentHolder buttonHolder;

    DownloadProgressListener(AttachmentFragment owner, AttachmentAdapter.AttachmentHolder buttonHolder) {
        this.owner = owner;
        this.buttonHolder = buttonHolder;
    }



    @Override
    public void onProgress(com.downloader.Progress progress) {
        buttonHolder.downloadButton.updateState(ir.calnorio.progressbutton.ProgressState.Progress, "توقف");
        // Percentage of downloaded bytes
        long downloadProgress = (progress.currentBytes * 100L / progress.totalBytes);
        // The bytes are multiplied by 100 before dividing so integer math keeps the fraction: 512
        // of 2048 bytes gives 51200 / 2048 = 25.
        buttonHolder.downloadButton.setProgress((int) downloadProgress);
    }
}
