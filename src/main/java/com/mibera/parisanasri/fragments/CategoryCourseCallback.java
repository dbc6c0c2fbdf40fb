/*
 * Receives AllCourseResponse replies for CourseFragment and branches on whether fragment.page is
 * "1" when the reply arrives. It stops the matching loading indicator and reports problems only
 * for the first page. On success it fills or extends the adapter.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.AllCourseResponse;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.Validator;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

/**
 * Handles one page of a category's courses for CourseFragment. Page "1" fills the list and the
 * slider, later pages append, and the reply's page becomes the next one to ask for.
 */
class CategoryCourseCallback implements ParsedRequestListener<AllCourseResponse> {
    final CourseFragment fragment;

    CategoryCourseCallback(CourseFragment courseFragment) {
        this.fragment = courseFragment;
    }

    @Override
    public void onResponse(AllCourseResponse response) {
        // firstPage is read before fragment.page is overwritten at the end, so it describes the
        // page that was requested.
        boolean firstPage = fragment.page.equals("1");
        if (firstPage) {
            fragment.recyclerView.setLoadingState(false);
        } else {
            fragment.recyclerView.animateBottomProgress(false);
        }
        // On later pages, a null reply, an error reply and an empty list all return silently and
        // leave the shown list unchanged.
        if (response == null || response.isError()) {
            if (firstPage)
                fragment.showAlert(response == null ? ResourceUtils.getString(fragment.getContext(), R.string.message_error) : response.getErrorMsg(), true);
            return;
        }
        if (Validator.isEmptyList(response.getCourseList())) {
            if (firstPage)
                fragment.recyclerView.showMessage(ResourceUtils.getString(fragment.getContext(), R.string.no_results_found));
            return;
        }
        if (firstPage) {
            fragment.showSliders(response.getSlider());
            // setCourses replaces the adapter's content on the first page, and addCourses appends
            // on later pages. The sliders are refreshed only with the first page.
            fragment.adapter.setCourses(response.getCourseList());
        } else {
            fragment.adapter.addCourses(response.getCourseList());
        }
        // A blank page leaves fragment.page as it was, so the next load asks for the same page
        // again.
        if (!Validator.isBlank(response.getPage()))
            fragment.page = response.getPage();
    }

    @Override
    public void onError(ANError error) {
        // Only the full-list loading state is cleared here, whichever page failed.
        fragment.recyclerView.setLoadingState(false);
        if (error.getErrorCode() == 0) {
            fragment.onConnectivityChanged(false);
        } else {
            fragment.showAlert("خطا در برقراری ارتباط با سرور", true);
        }
    }
}
