/*
 * Fills CourseDetailFragment from a course-detail reply with the course header, the episode list
 * with comments, and a media slider for the gallery. After a successful reply, showCourse runs
 * first with an episode number and showEpisodes runs next. Last, a MediaSliderFragment is built
 * from the gallery, the download directory path and the fragment's courseId, given the fragment's
 * listener, and placed in container_gallery. The whole reply is logged as JSON before the progress
 * dialog is dismissed.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.ApplicationLoader;
import com.mibera.parisanasri.models.model.CourseDetailResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.Validator;
import com.mibera.parisanasri.views.activities.BaseActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.GsonBuilder;

class CourseDetailCallback implements ParsedRequestListener<CourseDetailResponse> {
    final CourseDetailFragment detailFragment;
    CourseDetailCallback(CourseDetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public void onResponse(CourseDetailResponse courseDetailResponse) {
        // Gson writes a null reply as the text "null", so logging before the null check does not
        // throw.
        final String message = new GsonBuilder().create().toJson(courseDetailResponse);
        Logger.log(message);

        detailFragment.getMainActivity().dismissProgressDialog();
        if (courseDetailResponse == null) {
            detailFragment.showAlert(ResourceUtils.getString(detailFragment.getContext(), R.string.message_error), true);
            return;
        }
        if (courseDetailResponse.isError()) {
            detailFragment.showAlert(courseDetailResponse.getErrorMsg(), true);
        } else {
            // Episode 0 is passed when the episode number's text form is blank. Otherwise the
            // server's number is passed through unchanged.
            if (Validator.isBlank(String.valueOf(courseDetailResponse.getEpisodeNumber()))) {
                CourseDetailFragment.showCourse(detailFragment, courseDetailResponse.getCourse(), 0);
            } else {
                CourseDetailFragment.showCourse(detailFragment, courseDetailResponse.getCourse(), courseDetailResponse.getEpisodeNumber());
            }

            // Episodes and comments are shown after the course header, using the same course
            // object.
            CourseDetailFragment.showEpisodes(detailFragment, courseDetailResponse.getEpisode(), courseDetailResponse.getComment(), courseDetailResponse.getCourse());
            // A new slider is created on every successful reply, with the download directory as
            // its storage path.
            MediaSliderFragment sliderFragment = MediaSliderFragment.newInstance(courseDetailResponse.getGallary(), ApplicationLoader.getInstance().getDownloadDirectory().getPath(), detailFragment.courseId, 1, courseDetailResponse.getCourse());
            // The listener is attached before the slider is placed, so it is in place from the
            // slider's first display.
            sliderFragment.setListener(detailFragment.listener);
            BaseActivity mainActivity = detailFragment.getMainActivity();
            // The slider is placed in container_gallery using the fragment manager obtained from
            // getChildFragmentManager().
            mainActivity.replaceFragment(detailFragment.getChildFragmentManager(), sliderFragment, R.id.container_gallery);
        }
    }
    @Override
    public void onError(ANError anError) {
        // Also dismissed on transport failure, matching onResponse.
        detailFragment.getMainActivity().dismissProgressDialog();
        // An error code of 0 triggers the connectivity handler instead of the alert.
        if (anError.getErrorCode() == 0) {
            detailFragment.onConnectivityChanged(false);
        } else {
            detailFragment.showAlert("خطا در برقرای ارتباط با سرور", true);
        }
    }
}
