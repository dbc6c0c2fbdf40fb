/*
 * Click handler for the category banner slider. The tapped position picks a slide from the list it
 * was built with, and that slide either opens a course detail screen in container_base or sends
 * its URL to an outside viewer.
 */
package com.mibera.parisanasri.fragments;

import android.content.Intent;
import android.net.Uri;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Slider;
import com.mibera.parisanasri.others.component.bannerslider.event.BannerSlideClickListener;

import java.util.ArrayList;

class SliderItemClickListener implements BannerSlideClickListener {
    final SubCategoryFragment owner;
    final ArrayList slides;

    SliderItemClickListener(SubCategoryFragment owner, ArrayList slides) {
        this.owner = owner;
        this.slides = slides;
    }

    @Override
    public void onSlideClick(int position) {
        Slider slider = (Slider) slides.get(position);
        // A course id of -1 marks a link-only slide, so id 12 opens the detail for course 12 while
        // -1 opens the slide's URL.
        if (slider.getCourseId() != -1) {
            owner.detailFragment = CourseDetailFragment.newInstance(slider.getCourseId());
            owner.replaceFragment(owner.getActivity().getSupportFragmentManager(), owner.detailFragment,
                    "DetailCourseFragment", R.id.container_base);
        } else {

            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(slider.getUrl()));
            owner.startActivity(intent);
        }
    }
}
