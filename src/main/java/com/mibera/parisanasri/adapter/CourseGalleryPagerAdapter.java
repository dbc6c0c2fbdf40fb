/*
 * Supplies one MediaFragment page per Gallary item for a ViewPager. Every page gets the same
 * title, section id, type and course that were given at construction. A null or empty galleries
 * list gives no pages. The player listener set through setListener is handed to each page as it is
 * built.
 */
package com.mibera.parisanasri.adapter;

import com.mibera.parisanasri.listeners.CourseViewCallback;
import com.mibera.parisanasri.models.model.Course;
import com.mibera.parisanasri.models.model.Gallary;
import com.mibera.parisanasri.others.tools.Validator;
import com.mibera.parisanasri.fragments.MediaFragment;

import java.util.ArrayList;

public class CourseGalleryPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private ArrayList<Gallary> galleries;
    private String title;
    private int sectionId;
    private int type;
    private Course course;
    private CourseViewCallback listener;

    public CourseGalleryPagerAdapter(android.support.v4.app.FragmentManager fm, ArrayList<Gallary> galleries, String title, int sectionId, int type, Course course) {
        super(fm);
        this.galleries = galleries;
        this.title = title;
        this.sectionId = sectionId;
        this.type = type;
        this.course = course;
    }

    @Override
    public int getCount() {
        return Validator.isEmptyList(galleries) ? 0 : galleries.size();
    }

    /**
     * Only fragments created after this call receive the listener, because getItem copies it in when
     * it builds each page.
     */
    public CourseGalleryPagerAdapter setListener(CourseViewCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when its manager holds no fragment for that
        // position yet. Later visits reuse the stored fragment, so fields changed afterwards don't
        // reach it. The position must be in 0 to getCount() - 1.
        MediaFragment fragment = MediaFragment.newInstance(galleries.get(position), title, sectionId, type, course);
        fragment.setPlayerListener(this.listener);
        return fragment;
    }
}
