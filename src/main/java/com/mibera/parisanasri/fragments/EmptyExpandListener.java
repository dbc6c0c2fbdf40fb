/*
 * Expand-state listener for ExpandableTextView whose callback has an empty body, so expanding or
 * collapsing has no further effect.
 */
package com.mibera.parisanasri.fragments;

import android.widget.TextView;

import com.mibera.parisanasri.others.component.expandablelayout.ExpandableTextView;

class EmptyExpandListener implements ExpandableTextView.OnExpandStateChangeListener {
    final CourseDetailFragment detailFragment;
    EmptyExpandListener(CourseDetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public void onExpandStateChanged(TextView textView, boolean b) {

    }
}
