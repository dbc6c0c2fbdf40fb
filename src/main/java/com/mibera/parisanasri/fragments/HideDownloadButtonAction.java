package com.mibera.parisanasri.fragments;

/**
 * Runs when the download starts: removes the click handler so a second download cannot begin, and
 * shows progress.
 */
class HideDownloadButtonAction implements d.c.f_2 {

    final MediaFragment fragment;

    HideDownloadButtonAction(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.downloadButton.setOnClickListener(null);
        fragment.showProgress();
    }
}
