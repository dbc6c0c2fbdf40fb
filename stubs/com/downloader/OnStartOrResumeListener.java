/*
 * Replacement for PRDownloader's listener (the library is not served). Called when a download starts or resumes.
 */
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
