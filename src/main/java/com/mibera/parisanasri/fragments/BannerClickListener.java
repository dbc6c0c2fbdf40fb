/*
 * Opens the screen a tapped home banner slide points to. A slide with a course id shows one of
 * three detail screens in the main container, and a slide without one opens its URL in an outside
 * app.
 */
package com.mibera.parisanasri.fragments;

import android.content.Intent;
import android.net.Uri;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Slider;
import com.mibera.parisanasri.others.component.bannerslider.event.OnSlideClickListener;

import java.util.ArrayList;

class BannerClickListener implements OnSlideClickListener {
    final HomeFragment owner;
    /**
     * A raw list whose elements are cast to Slider on click, so the clicked position must fall
     * inside it.
     */
    final ArrayList slides;

    BannerClickListener(HomeFragment holder, ArrayList arrayList) {
        owner = holder;
        slides = arrayList;
    }

    @Override
    public void onSlideClick(int position) {

        Slider item = (Slider) slides.get(position);
        // A course id of -1 marks a plain link slide. Otherwise type 1 opens course detail, 2
        // product detail and 3 seminar detail, and any other type does nothing. For id 12 and type
        // 2, ProductDetailFragment.newInstance(12) replaces the content under the tag
        // DetailProductFragment.
        if (item.getCourseId() != -1) {
            if (item.getTypeCourse() == 1) {
                owner.detailFragment = CourseDetailFragment.newInstance(item.getCourseId());
                owner.replaceFragment(owner.getActivity().getSupportFragmentManager(), owner.detailFragment, "DetailCourseFragment", R.id.container_base);
            } else if (item.getTypeCourse() == 2) {
                owner.productDetailFragment = ProductDetailFragment.newInstance(item.getCourseId());
                owner.replaceFragment(owner.getActivity().getSupportFragmentManager(), owner.productDetailFragment, "DetailProductFragment", R.id.container_base);
            } else if (item.getTypeCourse() == 3) {
                owner.seminarDetailFragment = SeminarDetailFragment.newInstance(item.getCourseId());
                owner.replaceFragment(owner.getActivity().getSupportFragmentManager(), owner.seminarDetailFragment, "DetailSeminarFragment", R.id.container_base);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl()));
            owner.startActivity(intent);

        }
    }
}
