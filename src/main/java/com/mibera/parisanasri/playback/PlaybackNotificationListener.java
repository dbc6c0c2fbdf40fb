package com.mibera.parisanasri.playback;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.android.exoplayer2.ui.i;
import com.google.android.exoplayer2.ui.j;
import com.mibera.parisanasri.ApplicationLoader;
import com.mibera.parisanasri.views.activities.PrimaryActivity;

import d.d.a.a.D;

/**
 * Supplies the playback notification's content for the notification manager built in
 * PlaybackManager.showNotification.
 */
class PlaybackNotificationListener implements i.c_2{

    final PlaybackManager owner;
    PlaybackNotificationListener(PlaybackManager owner) {
        this.owner = owner;
    }

    /**
     * Tapping the notification opens PrimaryActivity. FLAG_UPDATE_CURRENT with request code 0
     * means later calls update the same PendingIntent instead of creating another.
     */
    @Override
    public PendingIntent a(D player) {
        Intent i = new Intent(ApplicationLoader.appContext, PrimaryActivity.class);
        return PendingIntent.getActivity(ApplicationLoader.appContext, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Reads the owner's title field on each call, so setTitle changes show up the next time the
     * notification is drawn.
     */
    @Override
    public String b(D player) {
        return owner.title;
    }

    @Override
    public String d(D player) {
        return j.a(this, player);
    }

    /**
     * Returns null and never uses the callback, so the notification is never given a large icon
     * bitmap.
     */
    @Override
    public Bitmap a(D player, i.a_2 callback) {
        return null;
    }

    @Override
    public String c(D player) {
        return "";
    }

}
