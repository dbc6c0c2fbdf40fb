package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.adapter.AttachmentAdapter;

/**
 * Moves the download button to Complete when the download finishes and back to Error when it
 * fails.
 */
class DownloadStateListener implements d.c.c_2 {

    final AttachmentFragment owner;
    final AttachmentAdapter.AttachmentHolder buttonHolder;

    DownloadStateListener(AttachmentFragment owner, AttachmentAdapter.AttachmentHolder buttonHolder) {
        this.owner = owner;
        this.buttonHolder = buttonHolder;
    }

    @Override
    public void a() {
        buttonHolder.downloadButton.a(ir.calnorio.progressbutton.b_2.Complete, "مشاهده");
    }

    @Override
    public void a(d.c.a_2 error) {
        buttonHolder.downloadButton.a(ir.calnorio.progressbutton.b_2.Error, "دانلود");
    }
}
