/*
 * Keeps one app-wide ExoPlayer, reached through getInstance, along with details of what it is
 * playing. A caller first calls preparePlayer with a media URL, which loads the source paused. The
 * caller can then set the title, subtitle and item details with the chained setters, and call
 * showNotification to put a media notification on the player. PlaybackNotificationListener reads
 * the title from this object whenever the notification is drawn. release frees the player and
 * swaps in a fresh instance, so later getInstance calls get a new player with empty state, while
 * references to the old object still point at the released one.
 */
package com.mibera.parisanasri.playback;

import android.net.Uri;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.mibera.parisanasri.ApplicationLoader;
import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Course;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.MediaItem;

public class PlaybackManager implements Player.EventListener{

    /**
     * Created on the first getInstance call and replaced by release.
     */
    private static PlaybackManager instance;
    private SimpleExoPlayer player;
    private String mediaUrl;
    private String subtitle;
    /**
     * Package-private so PlaybackNotificationListener can read the current title.
     */
    String title;
    private Course course;
    private int currentIndex, totalCount;
    private int itemId, itemType;
    /**
     * Set to true only by showNotification and never cleared on this object; the fresh instance
     * made by release starts as false.
     */
    private boolean started;

    private PlayerNotificationManager notificationManager;

    public static PlaybackManager getInstance() {

        if (instance == null) {
            instance = new PlaybackManager();
        }
        return instance;
    }

    private PlaybackManager() {

        // Each instance builds its own player here, so a new player exists as soon as getInstance
        // or release creates an instance.
        player = new SimpleExoPlayer.Builder(ApplicationLoader.appContext).setTrackSelector(
                new DefaultTrackSelector(ApplicationLoader.appContext)
        ).build();
    }

    public PlaybackManager setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * The id, type and course of what is playing, so a screen built later can reopen its detail.
     */
    public PlaybackManager setItem(int itemId, int itemType, Course course) {
        this.itemId = itemId;
        this.itemType = itemType;
        this.course = course;
        return this;
    }

    public int getItemId() {
        return itemId;
    }

    public int getItemType() {
        return itemType;
    }

    public PlaybackManager setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    /**
     * Marks playback as started and ties a notification to the player. Calling it again detaches
     * the previous notification manager and builds another.
     */
    public PlaybackManager showNotification(PlayerNotificationManager.NotificationListener listener) {
        // setPlayer(null) stops the old notification manager from following the player, which
        // removes its notification, before the new one is built.
        if (notificationManager != null) notificationManager.setPlayer(null);

        this.started = true;

        // The arguments are, in order: the channel id, the channel name resource, the notification
        // id, the description adapter that supplies the title and tap intent, and the caller's
        // notification listener.
        notificationManager = PlayerNotificationManager.createWithNotificationChannel(
                ApplicationLoader.appContext,
                "PLAYBACK_CHANNEL_ID",
                R.string.playback_channel_name,
                123456,
                new PlaybackNotificationListener(this),
                listener
        );

        notificationManager.setSmallIcon(R.drawable.ic_music);
        notificationManager.setUseStopAction(true);

        // The notification tracks the player's state only after this call.
        notificationManager.setPlayer(player);

        return this;
    }

    /**
     * Each Player.EventListener override below only delegates to the interface's default method.
     */
    @Override
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
        Player.EventListener.super.onPlaybackParametersChanged(parameters);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Player.EventListener.super.onPlayerError(error);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.EventListener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onIsLoadingChanged(isLoading);
    }

    public SimpleExoPlayer getPlayer() {
        // Returns null until preparePlayer has stored a URL, and again after release clears it, so
        // callers must check for null.
        return mediaUrl != null ? player : null;
    }

    public SimpleExoPlayer preparePlayer(String mediaUrl) {

        // A new source is built only when the URL changes; asking for the same URL keeps the
        // loaded media, position and play state. For example, preparePlayer("a") followed by
        // preparePlayer("a") prepares once, and a later preparePlayer("b") replaces the source.
        if (this.mediaUrl == null || !this.mediaUrl.equals(mediaUrl)) {
            this.mediaUrl = mediaUrl;

            String applicationName = Util.getUserAgent(
                    ApplicationLoader.appContext,
                    ApplicationLoader.appContext.getString(R.string.app_name)
            );

            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(
                    new DefaultDataSourceFactory(
                    ApplicationLoader.appContext,
                    applicationName
            ), new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(Uri.parse(this.mediaUrl)));
            player.prepare(mediaSource);
            // The media is prepared paused, so playback starts only when a caller sets
            // play-when-ready.
            player.setPlayWhenReady(false);
        }

        // This object is registered as a listener on every call, whether or not the source
        // changed.
        player.addListener(this);

        return player;
    }

    public String getTitle() {
        return title;
    }

    public Course getCourse() {
        return course;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * The null check makes a second release on the same object skip freeing the player, but a new
     * instance is still created.
     */
    public void release() {

        if (player != null) {
            player.release();
            player = null;
            mediaUrl = null;
            if (notificationManager != null) notificationManager.setPlayer(null);
        }

        // create new instance of PlaybackManager
        instance = new PlaybackManager();
    }

}
