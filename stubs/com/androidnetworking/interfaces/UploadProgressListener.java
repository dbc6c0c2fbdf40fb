/*
 * Replacement for Fast Android Networking's upload progress listener.
 */
package com.androidnetworking.interfaces;

public interface UploadProgressListener {
    void onProgress(long bytesUploaded, long totalBytes);
}
