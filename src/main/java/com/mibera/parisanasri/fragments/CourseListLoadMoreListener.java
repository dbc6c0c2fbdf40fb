/*
 * Forwards the recycler's load-more event to CourseListFragment.loadCourses, one call for each
 * event.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.others.component.recycler.OnLoadMoreListener;

class CourseListLoadMoreListener implements OnLoadMoreListener {
    final CourseListFragment fragment;

    CourseListLoadMoreListener(CourseListFragment courseListFragment) {
        this.fragment = courseListFragment;
    }

    @Override
    public void onLoadMore() {
        this.fragment.loadCourses();
    }
}
