/*
 * Supplies the text and tap action for the media notification of PlaybackManager's player. The
 * title is read from the owning manager each time it is asked for, so a setTitle change shows on
 * the next notification update. The content text is empty, the sub text is the library default,
 * and no large icon is given.
 */
package com.mibera.parisanasri.playback;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.mibera.parisanasri.ApplicationLoader;
import com.mibera.parisanasri.views.activities.PrimaryActivity;

import com.google.android.exoplayer2.Player;

class PlaybackNotificationListener implements PlayerNotificationManager.MediaDescriptionAdapter{

    final PlaybackManager owner;
    PlaybackNotificationListener(PlaybackManager owner) {
        this.owner = owner;
    }

    @Override
    public PendingIntent createCurrentContentIntent(Player player) {
        Intent i = new Intent(ApplicationLoader.appContext, PrimaryActivity.class);
        // Tapping the notification opens PrimaryActivity. Request code 0 with FLAG_UPDATE_CURRENT
        // makes repeated calls reuse and update a single PendingIntent.
        return PendingIntent.getActivity(ApplicationLoader.appContext, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public String getCurrentContentTitle(Player player) {
        return owner.title;
    }

    @Override
    public CharSequence getCurrentSubText(Player player) {
        return PlayerNotificationManager.MediaDescriptionAdapter.super.getCurrentSubText(player);
    }

    @Override
    public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
        // Returning null without using the callback means no large icon is shown.
        return null;
    }

    @Override
    public String getCurrentContentText(Player player) {
        return "";
    }

}
