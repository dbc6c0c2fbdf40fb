package com.mibera.parisanasri.fragments;

import android.content.Intent;
import android.net.Uri;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Slider;
import com.mibera.parisanasri.others.component.bannerslider.event.BannerSlideClickListener;

import java.util.ArrayList;

/**
 * Handles banner taps; position indexes the sliders list, whose elements have to be Slider.
 */
class SliderClickListener implements BannerSlideClickListener {
    final CategoryFragment fragment;
    final ArrayList sliders;

    SliderClickListener(CategoryFragment fragment, ArrayList sliders) {
        this.fragment = fragment;
        this.sliders = sliders;
    }

    @Override
    public void onSlideClick(int position) {

        Slider slider = (Slider) sliders.get(position);

        // A course id of -1 means the slide links to an external URL
        if (slider.getCourseId() == -1) {

            // Uri.parse does not check the URL, so an unusable value fails when the activity
            // starts.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(slider.getUrl()));
            fragment.startActivity(intent);
        } else {
            // detailFragment is kept on the fragment so the detail screen it opened stays referenced.
            fragment.detailFragment = CourseDetailFragment.newInstance(slider.getCourseId());
            fragment.replaceFragment(fragment.getActivity().getSupportFragmentManager(), fragment.detailFragment, "DetailCourseFragment", R.id.container_base);
        }
    }
}
