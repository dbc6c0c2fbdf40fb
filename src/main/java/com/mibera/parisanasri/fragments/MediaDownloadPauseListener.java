package com.mibera.parisanasri.fragments;

/**
 * Runs when the download pauses: restores the click handler and swaps the progress ring back to the
 * download icon.
 */
class MediaDownloadPauseListener implements com.downloader.OnPauseListener {

    final MediaFragment fragment;

    MediaDownloadPauseListener(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPause() {
        // Without this the button would stay inert, because MediaDownloadStartListener cleared its
        // handler.
        fragment.downloadButton.setOnClickListener(fragment);
        fragment.showDownloadIcon();
    }
}
