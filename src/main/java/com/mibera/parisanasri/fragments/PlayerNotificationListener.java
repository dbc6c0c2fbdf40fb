package com.mibera.parisanasri.fragments;

import android.app.Notification;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

/**
 * When the player notification is dismissed, tells playerListener and shows the media again, but only
 * while the fragment still has a context and activity.
 */
class PlayerNotificationListener implements PlayerNotificationManager.NotificationListener {
    final PlayerEventListener listener;

    PlayerNotificationListener(PlayerEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {

    }

    @Override
    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
        if (listener.fragment.playerListener != null) {
            listener.fragment.playerListener.hideMiniPlayer();
            if (listener.fragment.getContext() != null && listener.fragment.getActivity() != null)
                listener.fragment.showMedia();
        }
    }
}
