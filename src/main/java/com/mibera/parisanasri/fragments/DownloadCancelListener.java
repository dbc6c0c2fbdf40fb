/*
 * Keeps the AttachmentFragment and one attachment row's AttachmentHolder as the cancel listener of
 * that row's download.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.adapter.AttachmentAdapter;

class DownloadCancelListener implements com.downloader.OnCancelListener {
    final AttachmentFragment owner;
    final AttachmentAdapter.AttachmentHolder buttonHolder;

    DownloadCancelListener(AttachmentFragment owner, AttachmentAdapter.AttachmentHolder buttonHolder) {
        this.owner = owner;
        this.buttonHolder = buttonHolder;
    }
}
