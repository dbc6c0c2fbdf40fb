package com.mibera.parisanasri.fragments;

/**
 * Start hook for attachment downloads; no work is needed at start.
 */
class DownloadStartListener2 implements d.c.f_2 {
    final AttachmentFragment owner;

    DownloadStartListener2(AttachmentFragment holder) {
        owner = holder;
    }

    @Override
    public void a() {
        // nothing to do when the download starts
    }

}
