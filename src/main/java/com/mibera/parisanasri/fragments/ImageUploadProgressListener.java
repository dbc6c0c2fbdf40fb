/*
 * Attaches a listener holding ProfileFragment to the picture upload. It receives bytes sent and
 * total bytes but changes nothing on screen.
 */
package com.mibera.parisanasri.fragments;

import com.androidnetworking.interfaces.UploadProgressListener;

class ImageUploadProgressListener implements UploadProgressListener {
  final ProfileFragment owner;

  ImageUploadProgressListener(ProfileFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onProgress(long progress, long total) {
    // Progress updates are ignored.
  }
}
