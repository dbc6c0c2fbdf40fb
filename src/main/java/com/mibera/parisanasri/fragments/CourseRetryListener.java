/*
 * Retries by calling CourseFragment.loadCourses each time the recycler's retry action fires.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.others.component.recycler.RetryListener;

class CourseRetryListener implements RetryListener {

    final CourseFragment fragment;

    CourseRetryListener(CourseFragment courseFragment) {
        fragment = courseFragment;
    }

    @Override
    public void onRetry() {
        fragment.loadCourses();
    }
}
