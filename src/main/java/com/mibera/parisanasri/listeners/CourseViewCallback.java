package com.mibera.parisanasri.listeners;

import android.widget.ImageView;

import com.mibera.parisanasri.models.model.Course;

import com.google.android.exoplayer2.SimpleExoPlayer;

public interface CourseViewCallback {
    /**
     * Fills the given view from the course along with its description, content count and price.
     */
    void bindCourse(SimpleExoPlayer view, String description
            , int contentCount, int price, Course course);

    void showTitle(CharSequence title);

    void loadImage(String imageUrl, ImageView imageView);

    void showProgress(int progress);

    /**
     * The int is passed through as the content error value.
     */
    void showError(int contentError);

    void hideContent();

}
