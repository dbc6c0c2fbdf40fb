package com.mibera.parisanasri.listeners;

import android.widget.ImageView;

import com.mibera.parisanasri.models.model.Course;

import com.google.android.exoplayer2.SimpleExoPlayer;

public interface CourseViewCallback {
    /**
     * Shows the mini player for what is playing: its player, title, and the id, type and course
     * that open its detail screen.
     */
    void showMiniPlayer(SimpleExoPlayer player, String title
            , int id, int type, Course course);

    void showTitle(CharSequence title);

    void loadImage(String imageUrl, ImageView imageView);

    void showNotificationCount(int count);

    void showBasketCount(int count);

    void hideMiniPlayer();

}
