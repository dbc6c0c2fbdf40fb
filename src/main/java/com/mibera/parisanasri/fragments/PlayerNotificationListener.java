package com.mibera.parisanasri.fragments;

import android.app.Notification;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

/**
 * When the player notification is dismissed, tells listener2 and shows the media again, but only
 * while the fragment still has a context and activity.
 */
class PlayerNotificationListener implements PlayerNotificationManager.NotificationListener {
    final PlayerEventListener listener;

    PlayerNotificationListener(PlayerEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNotificationStarted(int notificationId, Notification notification) {

    }

    @Override
    public void onNotificationCancelled(int notificationId) {
        if (listener.fragment.listener2 != null) {
            listener.fragment.listener2.onPlayerNotificationCancelled();
            if (listener.fragment.n() != null && listener.fragment.g() != null)
                listener.fragment.showMedia();
        }
    }
}
