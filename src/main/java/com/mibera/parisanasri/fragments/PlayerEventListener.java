/*
 * Player event listener for MediaFragment that reacts only to state changes, with every other
 * callback left empty. When playback is requested before the PlaybackManager has started, it shows
 * the playback notification and stops there. Otherwise, for media that is not autoplay and is of
 * types 1 to 4, it asks playerListener to show the mini player and passes no player instance.
 */
package com.mibera.parisanasri.fragments;

import com.google.android.exoplayer2.ExoPlaybackException;

class PlayerEventListener implements com.google.android.exoplayer2.Player.EventListener {
    final MediaFragment fragment;
    final com.mibera.parisanasri.playback.PlaybackManager playbackManager;

    PlayerEventListener(MediaFragment fragment, com.mibera.parisanasri.playback.PlaybackManager playbackManager) {
        this.fragment = fragment;
        this.playbackManager = playbackManager;
    }

    @Override
    public void onTimelineChanged(com.google.android.exoplayer2.Timeline timeline, int reason) {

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
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // On this pass the notification is posted and no mini player is shown.
        // PlayerNotificationListener reacts when that notification is cancelled.
        if (playWhenReady && !playbackManager.isStarted()) {
            playbackManager.showNotification(new PlayerNotificationListener(this));
            return;
        }
        // Autoplay sessions never raise the mini player from this listener.
        if (fragment.autoPlay)
            return;
        // only media types 1 to 4 are reported
        if (fragment.type != 1 && fragment.type != 2 &&
                fragment.type != 3 && fragment.type != 4)
            return;
        // playerListener is not null-checked here, unlike in PlayerMediaSourceListener.
        fragment.playerListener.showMiniPlayer(null, fragment.gallery.getName(), fragment.courseId, fragment.type, fragment.course);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(com.google.android.exoplayer2.PlaybackParameters playbackParameters) {

    }

    @Override
    public void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {

    }


}
