package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.adapter.AttachmentAdapter;

/**
 * Updates the download button with the percentage each time progress is reported.
 */
class DownloadProgressListener implements d.c.e_2 {
    final AttachmentFragment owner;
    final AttachmentAdapter.AttachmentHolder buttonHolder;

    DownloadProgressListener(AttachmentFragment owner, AttachmentAdapter.AttachmentHolder buttonHolder) {
        this.owner = owner;
        this.buttonHolder = buttonHolder;
    }



    @Override
    public void a(d.c.k progress) {
        buttonHolder.downloadButton.a(ir.calnorio.progressbutton.b_2.Progress, "توقف");
        // Percentage of downloaded bytes
        long downloadProgress = (progress.a * 100L / progress.b);
        buttonHolder.downloadButton.setProgress((int) downloadProgress);
    }
}
