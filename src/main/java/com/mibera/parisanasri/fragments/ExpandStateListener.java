package com.mibera.parisanasri.fragments;

import android.widget.TextView;

import com.mibera.parisanasri.others.component.expandablelayout.ExpandableTextView;

/**
 * Registered on the seminar description text. Expand and collapse changes need no further action
 * here.
 */
class ExpandStateListener implements ExpandableTextView.OnExpandStateChangeListener {

    final SeminarDetailFragment fragment;

    ExpandStateListener(SeminarDetailFragment seminarDetailFragment) {
        this.fragment = seminarDetailFragment;
    }

    /**
     * Called on both expand and collapse, with the new state in expanded; both are ignored.
     */
    @Override
    public void onExpandStateChanged(TextView textView, boolean expanded) {
    }
}
