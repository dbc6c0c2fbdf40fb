package com.mibera.parisanasri.listeners;

import android.widget.ImageView;

import com.mibera.parisanasri.models.model.Course;

import d.d.a.a.N;

public interface CourseViewCallback {
    /**
     * Fills the given view from the course along with its description, content count and price.
     */
    void bindCourse(N view, String description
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
