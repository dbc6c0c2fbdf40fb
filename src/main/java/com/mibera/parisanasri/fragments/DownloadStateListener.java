/*
 * Download result handler for one attachment row. Success moves the row's progress button to the
 * complete state with a viewing label, and an error moves it to the error state labelled for a new
 * download.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.adapter.AttachmentAdapter;

class DownloadStateListener implements com.downloader.OnDownloadListener {

    final AttachmentFragment owner;
    final AttachmentAdapter.AttachmentHolder buttonHolder;

    DownloadStateListener(AttachmentFragment owner, AttachmentAdapter.AttachmentHolder buttonHolder) {
        this.owner = owner;
        this.buttonHolder = buttonHolder;
    }

    @Override
    public void onDownloadComplete() {
        buttonHolder.downloadButton.updateState(ir.calnorio.progressbutton.ProgressState.Complete, "مشاهده");
    }

    @Override
    public void onError(com.downloader.Error error) {
        buttonHolder.downloadButton.updateState(ir.calnorio.progressbutton.ProgressState.Error, "دانلود");
    }
}
