/*
 * Replacement for PRDownloader's listener (the library is not served). Called with the bytes fetched so far.
 */
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
