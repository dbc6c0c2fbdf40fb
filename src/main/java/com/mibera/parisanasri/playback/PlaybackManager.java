package com.mibera.parisanasri.playback;

import android.net.Uri;

import com.google.android.exoplayer2.ui.i;
import com.mibera.parisanasri.ApplicationLoader;
import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Course;

import d.d.a.a.B;
import d.d.a.a.D;
import d.d.a.a.E;
import d.d.a.a.N;
import d.d.a.a.P;
import d.d.a.a.e.e_2;
import d.d.a.a.h.p;
import d.d.a.a.j.d_2;
import d.d.a.a.j.j;
import d.d.a.a.j_2;
import d.d.a.a.k.r;
import d.d.a.a.l.J;
import d.d.a.a.l_2;

/**
 * Process-wide holder of a single player and its notification. The player is made in the
 * constructor and is reused across preparePlayer calls until release.
 */
public class PlaybackManager implements D.b_2{

    private static PlaybackManager instance;
    private N player;
    private String mediaUrl;
    private String subtitle;
    String title;
    private Course course;
    private int currentIndex, totalCount;
    private boolean started;

    private i notificationManager;

    /**
     * Creates the instance lazily. There is no synchronization, so this must be called from one
     * thread only.
     */
    public static PlaybackManager getInstance() {

        if (instance == null) {
            instance = new PlaybackManager();
        }
        return instance;
    }

    private PlaybackManager() {

        player = l_2.a(
                ApplicationLoader.appContext,
                new d_2()
        );
    }

    public PlaybackManager setTitle(String title) {
        this.title = title;
        return this;
    }

    public PlaybackManager setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    /**
     * Marks playback as started and ties a notification to the player. Calling it again builds
     * another notification manager and replaces the reference to the previous one.
     */
    public PlaybackManager showNotification(i.e_2 listener) {

        this.started = true;

        // The channel id string and the notification id 123456 must stay fixed so later updates
        // replace the same notification.
        notificationManager = i.a(
                ApplicationLoader.appContext,
                "PLAYBACK_CHANNEL_ID",
                R.string.playback_channel_name,
                123456,
                new PlaybackNotificationListener(this)
        );
        notificationManager.a(listener);

        notificationManager.a(R.drawable.ic_music);
        notificationManager.a(true);
        notificationManager.a("com.google.android.exoplayer.stop");

        notificationManager.b(player);

        return this;
    }

    @Override
    public void a() {
        E.a(this);
    }

    @Override
    public void a(int value) {
        E.b(this, value);
    }

    @Override
    public void a(B parameters) {
        E.a(this, parameters);
    }

    @Override
    public void a(P timeline, Object manifest, int reason) {
        E.a(this, timeline, manifest, reason);
    }

    @Override
    public void a(d.d.a.a.h.B trackGroups, j trackSelections) {
        E.a(this, trackGroups, trackSelections);
    }

    @Override
    public void a(j_2 error) {
        E.a(this, error);
    }

    @Override
    public void a(boolean flag) {
        E.a(this, flag);
    }

    @Override
    public void a(boolean flag, int state) {
        E.a(this, flag, state);
    }

    @Override
    public void b(int value) {
        E.a(this, value);
    }

    @Override
    public void b(boolean flag) {
        E.b(this, flag);
    }

    /**
     * Returns null until preparePlayer has set a media URL, and again after release, so callers
     * can tell whether anything is loaded.
     */
    public N getPlayer() {
        return mediaUrl != null ? player : null;
    }

    /**
     * Loads a new media source only when the URL differs from the current one. The same URL keeps
     * the current playback position.
     */
    public N preparePlayer(String mediaUrl) {

        if (this.mediaUrl == null || !this.mediaUrl.equals(mediaUrl)) {
            this.mediaUrl = mediaUrl;

            String applicationName = J.a(
                    ApplicationLoader.appContext,
                    ApplicationLoader.appContext.getString(R.string.app_name)
            );

            p mediaSource = new p(
                    Uri.parse(this.mediaUrl), new r(
                    ApplicationLoader.appContext,
                    applicationName
            ), new e_2(), null, null);
            player.a(mediaSource);
            // Prepares the media without starting it, so the caller decides when to play.
            player.c(false);
        }

        // Registers this manager as a listener on every call, including calls with an unchanged
        // URL.
        player.a(this);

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
     * Frees the player, detaches it from the notification, and replaces the singleton with a fresh
     * instance. References held elsewhere to the old manager or player no longer play anything.
     */
    public void release() {

        if (player != null) {
            player.b();
            player = null;
            mediaUrl = null;
            // This assumes showNotification ran earlier. Without it notificationManager is null
            // and this call throws.
            notificationManager.b(null);
        }

        // create new instance of PlaybackManager
        instance = new PlaybackManager();
    }

}
