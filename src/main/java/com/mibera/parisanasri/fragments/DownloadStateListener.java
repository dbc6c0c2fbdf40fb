package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.adapter.AttachmentAdapter;

/**
 * Moves the download button to Complete when the download finishes and back to Error when it
 * fails.
 */
class DownloadStateListener implements com.downloader.OnDownloadListener {

    final AttachmentFragment owner;
    final AttachmentAdapter.AttachmentHolder buttonHolder;

    DownloadStateListener(AttachmentFragment owner, AttachmentAdapter.AttachmentHolder buttonHolder) {
        this.owner = owner;
        this.buttonHolder = buttonHolder;
    }

    @Override
    public void onDownloadComplete() {
        buttonHolder.downloadButton.a(ir.calnorio.progressbutton.b_2.Complete, "مشاهده");
    }

    @Override
    public void onError(com.downloader.Error error) {
        buttonHolder.downloadButton.a(ir.calnorio.progressbutton.b_2.Error, "دانلود");
    }
}
