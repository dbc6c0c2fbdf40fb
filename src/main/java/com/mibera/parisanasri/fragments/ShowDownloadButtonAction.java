package com.mibera.parisanasri.fragments;

/**
 * Runs when the download ends: restores the click handler and swaps the progress ring back to the
 * download icon.
 */
class ShowDownloadButtonAction implements com.downloader.OnPauseListener {

    final MediaFragment fragment;

    ShowDownloadButtonAction(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPause() {
        fragment.downloadButton.setOnClickListener(fragment);
        fragment.showDownloadIcon();
    }
}
