package com.mibera.parisanasri.fragments;

/**
 * Holds its MediaFragment but adds no behaviour of its own.
 */
class MediaDownloadEmptyListener implements d.c.b_2 {

    final MediaFragment fragment;

    MediaDownloadEmptyListener(MediaFragment fragment) {
        this.fragment = fragment;
    }
}
