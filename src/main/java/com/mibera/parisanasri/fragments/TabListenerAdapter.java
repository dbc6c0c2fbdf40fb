package com.mibera.parisanasri.fragments;

import d.a.f.q;

/**
 * Holds its ProfileFragment owner but does nothing with progress callbacks.
 */
class TabListenerAdapter implements q {
  final ProfileFragment owner;

  TabListenerAdapter(ProfileFragment owner) {
    this.owner = owner;
  }

  @Override
  public void a(long progress, long total) {
    // Progress updates are ignored.
  }
}
