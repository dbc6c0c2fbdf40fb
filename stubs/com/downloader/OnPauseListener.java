/*
 * Replacement for PRDownloader's listener (the library is not served). Called when a download is paused.
 */
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
