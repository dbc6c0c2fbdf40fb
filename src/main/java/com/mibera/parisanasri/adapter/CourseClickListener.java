/*
 * Relays a tap on a course row to the course adapter's listener with that row's Course, or does
 * nothing when no listener is set.
 */
package com.mibera.parisanasri.adapter;

import android.view.View;

import com.mibera.parisanasri.models.model.Course;

class CourseClickListener implements View.OnClickListener {

    final Course course;
    final CourseAdapter adapter;

    CourseClickListener(CourseAdapter adapter, Course course) {
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onCourseClick(course);
    }
}
