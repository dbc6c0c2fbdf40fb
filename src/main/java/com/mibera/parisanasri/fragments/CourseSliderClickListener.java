/*
 * Handles slide taps for CourseFragment through BannerSlideClickListener. The tapped position
 * indexes sliders. A course id other than -1 opens CourseDetailFragment for that course, while -1
 * opens the slide's URL in a viewer app.
 */
package com.mibera.parisanasri.fragments;

import android.content.Intent;
import android.net.Uri;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Slider;

import java.util.ArrayList;

class CourseSliderClickListener implements com.mibera.parisanasri.others.component.bannerslider.event.BannerSlideClickListener {

    final CourseFragment owner;
    final ArrayList sliders;

    CourseSliderClickListener(CourseFragment fragment, ArrayList list) {

        owner = fragment;
        sliders = list;
    }

    @Override
    public void onSlideClick(int position) {
        Slider temp = (Slider) sliders.get(position);

        if (temp.getCourseId() != -1) {
            // The instance is stored on owner.detailFragment, so the field always refers to the
            // detail screen opened last.
            owner.detailFragment = CourseDetailFragment.newInstance(temp.getCourseId());
            owner.replaceFragment(owner.getActivity().getSupportFragmentManager(), owner.detailFragment,
                    "DetailCourseFragment",
                    R.id.container_base);
        } else {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(temp.getUrl()));
            owner.startActivity(webIntent);
        }
    }
}
