/*
 * Handles taps on CourseListFragment's banner slides. The tapped position indexes sliders. A slide
 * whose course id is not -1 opens CourseDetailFragment for that course in container_base. A course
 * id of -1 opens the slide's URL with an ACTION_VIEW intent instead.
 */
package com.mibera.parisanasri.fragments;

import android.content.Intent;
import android.net.Uri;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Slider;
import com.mibera.parisanasri.others.component.bannerslider.event.OnSlideClickListener;

import java.util.ArrayList;

class CourseListSliderClickListener implements OnSlideClickListener {
    final CourseListFragment fragment;
    final ArrayList sliders;

    CourseListSliderClickListener(CourseListFragment courseListFragment, ArrayList arrayList) {
        this.fragment = courseListFragment;
        this.sliders = arrayList;
    }

    @Override
    public void onSlideClick(int position) {
        Slider slider = (Slider) this.sliders.get(position);
        if (slider.getCourseId() != -1) {
            // The new detail fragment is kept in the list fragment's courseDetailFragment field
            // before the replace, so the field holds the last one opened.
            this.fragment.courseDetailFragment = CourseDetailFragment.newInstance(slider.getCourseId());
            this.fragment.replaceFragment(this.fragment.getActivity().getSupportFragmentManager(), this.fragment.courseDetailFragment, "DetailCourseFragment", R.id.container_base);
        } else {
            this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(slider.getUrl())));
        }
    }
}
