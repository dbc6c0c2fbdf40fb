package com.mibera.parisanasri.adapter;

import android.view.View;

import com.mibera.parisanasri.models.model.Course;

/**
 * Forwards a row click to the adapter's onCourseSelected listener with the course bound to that
 * row.
 */
class CourseClickListener2 implements View.OnClickListener{

  final CourseAdapter2 adapter;
  final Course course;

  CourseClickListener2(CourseAdapter2 adapter, Course course) {
    this.adapter = adapter;
    this.course = course;
  }

  @Override
  public void onClick(View v) {
    // Read at click time; with no listener set the click does nothing.
    if (adapter.listener != null) {
      adapter.listener.onCourseSelected(course);
    }
  }
}
