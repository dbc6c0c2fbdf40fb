/*
 * Converts download byte counts into a whole percentage for MediaFragment.updateProgress.
 */
package com.mibera.parisanasri.fragments;

class MediaDownloadProgressListener implements com.downloader.OnProgressListener {
    final MediaFragment fragment;

    MediaDownloadProgressListener(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(com.downloader.Progress progress) {
        // For example, 250 of 1000 bytes gives 25. The int cast truncates, so 999 of 1000 gives
        // 99. A totalBytes of 0 yields NaN (cast to 0) or Infinity.
        float percent = ((float) progress.currentBytes / (float) progress.totalBytes) * 100f;
        fragment.updateProgress((int) percent);
    }
}
