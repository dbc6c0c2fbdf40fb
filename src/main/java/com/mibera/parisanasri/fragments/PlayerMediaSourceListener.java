/*
 * Player event listener for MediaFragment that shows the mini player whenever playback is
 * requested. It passes the actual SimpleExoPlayer to showMiniPlayer, whereas PlayerEventListener
 * passes null. All callbacks except onPlayerStateChanged are empty.
 */
package com.mibera.parisanasri.fragments;

import com.google.android.exoplayer2.ExoPlaybackException;

class PlayerMediaSourceListener implements com.google.android.exoplayer2.Player.EventListener {
    final MediaFragment fragment;
    final com.google.android.exoplayer2.SimpleExoPlayer player;

    PlayerMediaSourceListener(MediaFragment fragment, com.google.android.exoplayer2.SimpleExoPlayer player) {
        this.fragment = fragment;
        this.player = player;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Runs on each state change while playWhenReady is true, including buffering and ready, so
        // showMiniPlayer can be called several times for one playback. Nothing happens while
        // paused or when no playerListener is set.
        if (fragment.playerListener != null && playWhenReady)
            fragment.playerListener.showMiniPlayer(player, fragment.gallery.getName(), fragment.courseId, fragment.type, fragment.course);
    }

    @Override
    public void onTimelineChanged(com.google.android.exoplayer2.Timeline timeline, int reason) {

    }

    @Override
    public void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }


    @Override
    public void onPlaybackParametersChanged(com.google.android.exoplayer2.PlaybackParameters playbackParameters) {

    }
}
