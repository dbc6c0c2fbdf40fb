package com.mibera.parisanasri.fragments;

/**
 * Runs when the download ends: restores the click handler and swaps the progress ring back to the
 * download icon.
 */
class ShowDownloadButtonAction implements d.c.d_2 {

    final MediaFragment fragment;

    ShowDownloadButtonAction(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.downloadButton.setOnClickListener(fragment);
        fragment.showDownloadIcon();
    }
}
