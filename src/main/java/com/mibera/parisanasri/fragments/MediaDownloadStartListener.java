/*
 * When a media download starts or resumes, removes the button's click listener so taps do nothing
 * and shows the progress view. Pause, error and completion set the listener back.
 */
package com.mibera.parisanasri.fragments;

class MediaDownloadStartListener implements com.downloader.OnStartOrResumeListener {

    final MediaFragment fragment;

    MediaDownloadStartListener(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartOrResume() {
        fragment.downloadButton.setOnClickListener(null);
        fragment.showProgress();
    }
}
