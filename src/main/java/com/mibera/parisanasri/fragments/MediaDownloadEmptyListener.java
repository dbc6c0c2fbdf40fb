package com.mibera.parisanasri.fragments;

/**
 * Holds its MediaFragment but adds no behaviour of its own.
 */
class MediaDownloadEmptyListener implements com.downloader.OnCancelListener {

    final MediaFragment fragment;

    MediaDownloadEmptyListener(MediaFragment fragment) {
        this.fragment = fragment;
    }
}
