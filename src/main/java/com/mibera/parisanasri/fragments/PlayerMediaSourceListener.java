package com.mibera.parisanasri.fragments;

import d.d.a.a.j_2;

/**
 * Reports the start of playback with its media source every time playWhenReady is true, so one
 * playback can be reported more than once.
 */
class PlayerMediaSourceListener implements d.d.a.a.D.b_2 {
    final MediaFragment fragment;
    final d.d.a.a.N mediaSource;

    PlayerMediaSourceListener(MediaFragment fragment, d.d.a.a.N mediaSource) {
        this.fragment = fragment;
        this.mediaSource = mediaSource;
    }

    @Override
    public void a(boolean playWhenReady, int playbackState) {
        if (fragment.listener2 != null && playWhenReady)
            fragment.listener2.onPlaybackStarted(mediaSource, fragment.gallery.getName(), fragment.courseId, fragment.type, fragment.course);
    }

    @Override
    public void a(d.d.a.a.P timeline, Object manifest, int reason) {

    }

    @Override
    public void a(d.d.a.a.h.B trackGroups, d.d.a.a.j.j trackSelections) {

    }

    @Override
    public void a(j_2 playbackParameters) {

    }

    @Override
    public void a(boolean isLoading) {

    }

    @Override
    public void a(int repeatMode) {

    }

    @Override
    public void b(boolean shuffleModeEnabled) {

    }

    @Override
    public void a() {

    }

    @Override
    public void b(int repeatMode) {

    }


    @Override
    public void a(d.d.a.a.B error) {

    }
}
