package com.mibera.parisanasri.adapter;

import android.view.View;

import com.mibera.parisanasri.models.model.Course;

/**
 * Forwards a row click to the adapter's onCourseSelected listener with the course bound to that
 * row.
 */
class CourseListClickListener implements View.OnClickListener{

  /**
   * Holds the adapter rather than its listener, so a listener set after binding still receives
   * this click.
   */
  final CourseListAdapter adapter;
  final Course course;

  CourseListClickListener(CourseListAdapter adapter, Course course) {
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
