/*
 * Replacement for PRDownloader's completion listener (the library is not served).
 */
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
