/*
 * Keeps the MediaFragment as the cancel listener of its media download.
 */
package com.mibera.parisanasri.fragments;

class MediaDownloadCancelListener implements com.downloader.OnCancelListener {

    final MediaFragment fragment;

    MediaDownloadCancelListener(MediaFragment fragment) {
        this.fragment = fragment;
    }
}
