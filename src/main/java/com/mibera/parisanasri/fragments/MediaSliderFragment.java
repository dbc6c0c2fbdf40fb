/*
 * Hosts a ViewPager that pages through a course's gallery items. It builds a
 * CourseGalleryPagerAdapter on each onStart from the list, file path, start index, type and course
 * given to newInstance. An empty or missing gallery list leaves the pager without an adapter. The
 * listener set through setListener is handed to each adapter built, so it must be set before
 * onStart to reach the pages.
 */
package com.mibera.parisanasri.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.listeners.CourseViewCallback;
import com.mibera.parisanasri.models.model.Course;
import com.mibera.parisanasri.models.model.Gallary;
import com.mibera.parisanasri.others.tools.Validator;
import com.mibera.parisanasri.adapter.CourseGalleryPagerAdapter;

import java.util.ArrayList;

public class MediaSliderFragment extends android.support.v4.app.Fragment {

    private ViewPager pager;
    private String filePath;
    private Course course;
    /**
     * Supplied only through newInstance; the fragment never changes the list itself.
     */
    private ArrayList<Gallary> gallery;
    /**
     * Passed unchanged to the adapter together with type; this fragment does not read startIndex
     * itself.
     */
    private int startIndex, type;
    private CourseViewCallback listener;

    public static MediaSliderFragment newInstance(ArrayList<Gallary> gallery, String filePath, int startIndex, int type, Course objCourse) {
        MediaSliderFragment fragment = new MediaSliderFragment();
        fragment.gallery = gallery;
        fragment.filePath = filePath;
        fragment.startIndex = startIndex;
        fragment.type = type;
        fragment.course = objCourse;
        return fragment;
    }

    private void bindViews(View view) {
        pager = (ViewPager) view.findViewById(R.id.view_pager);
    }

    private void loadAdapter() {
        // Returning here leaves the pager empty instead of building an adapter with no pages.
        if (Validator.isEmptyList(gallery)) return;
        // The child fragment manager is used because the pages are fragments nested inside this
        // one. A new adapter replaces the old one on every onStart.
        CourseGalleryPagerAdapter adapter = new CourseGalleryPagerAdapter(getChildFragmentManager(), gallery, filePath, startIndex, type, course);
        adapter.setListener(listener);
        pager.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        loadAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is given, so fill-parent layout params are set by hand.
        View view = inflater.inflate(R.layout.fragment_media_slider, null);

        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        bindViews(view);
        return view;
    }

    /**
     * Returns this for chaining; it must be called before onStart, since only adapters built
     * afterwards receive it.
     */
    public MediaSliderFragment setListener(CourseViewCallback listener) {
        this.listener = listener;
        return this;
    }

}
