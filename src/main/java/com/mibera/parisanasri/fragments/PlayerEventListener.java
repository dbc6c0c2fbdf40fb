package com.mibera.parisanasri.fragments;

import d.d.a.a.j_2;

/**
 * The first playWhenReady while playback is not started only shows the notification. Later events
 * report the start for media types 1 to 4, unless autoPlay is on.
 */
class PlayerEventListener implements d.d.a.a.D.b_2 {
    final MediaFragment fragment;
    final com.mibera.parisanasri.playback.PlaybackManager playbackManager;

    PlayerEventListener(MediaFragment fragment, com.mibera.parisanasri.playback.PlaybackManager playbackManager) {
        this.fragment = fragment;
        this.playbackManager = playbackManager;
    }

    @Override
    public void a(d.d.a.a.P timeline, Object manifest, int reason) {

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
    public void a(boolean playWhenReady, int playbackState) {
        if (playWhenReady && !playbackManager.isStarted()) {
            playbackManager.showNotification(new PlayerNotificationListener(this));
            return;
        }
        if (fragment.autoPlay)
            return;
        // only media types 1 to 4 are reported
        if (fragment.type != 1 && fragment.type != 2 &&
                fragment.type != 3 && fragment.type != 4)
            return;
        // listener2 is not null-checked here, unlike in PlayerMediaSourceListener.
        fragment.listener2.onPlaybackStarted(null, fragment.gallery.getName(), fragment.courseId, fragment.type, fragment.course);
    }

    @Override
    public void b(int repeatMode) {

    }

    @Override
    public void a(d.d.a.a.B error) {

    }

    @Override
    public void a(d.d.a.a.h.B trackGroups, d.d.a.a.j.j trackSelections) {

    }


}
