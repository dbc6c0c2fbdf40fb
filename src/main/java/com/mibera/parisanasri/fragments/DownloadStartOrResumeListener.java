package com.mibera.parisanasri.fragments;

/**
 * Start hook for attachment downloads; no work is needed at start.
 */
class DownloadStartOrResumeListener implements com.downloader.OnStartOrResumeListener {
    final AttachmentFragment owner;

    /**
     * The owner is stored but never read; start and resume change nothing.
     */
    DownloadStartOrResumeListener(AttachmentFragment holder) {
        owner = holder;
    }

    @Override
    public void onStartOrResume() {
        // nothing to do when the download starts
    }

}
