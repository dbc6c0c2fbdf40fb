/*
 * Ends a media download for MediaFragment. Both completion and error make the fragment the
 * button's click listener again. Success then hides the button, and failure shows the download
 * icon.
 */
package com.mibera.parisanasri.fragments;

class MediaDownloadListener implements com.downloader.OnDownloadListener {
    final MediaFragment fragment;

    MediaDownloadListener(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadComplete() {
        fragment.downloadButton.setOnClickListener(fragment);
        fragment.hideDownloadButton();
    }

    @Override
    public void onError(com.downloader.Error error) {
        fragment.downloadButton.setOnClickListener(fragment);
        fragment.showDownloadIcon();
    }
}
