/*
 * Receives the course list requested by CommercialCourseFragment.fetchCommercialCourses and hands
 * it to showCourses. Both callbacks switch off the recycler's loading state first, undoing the
 * setLoadingState(true) made just before the request. Failures end in an alert or the connectivity
 * handler.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.AllCourseResponse;
import com.mibera.parisanasri.others.tools.ResourceUtils;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

class CommercialCourseCallback implements ParsedRequestListener<AllCourseResponse> {

    final CommercialCourseFragment fragment;

    CommercialCourseCallback(CommercialCourseFragment commercialCourseFragment) {
        this.fragment = commercialCourseFragment;
    }

    @Override
    public void onResponse(AllCourseResponse allCourseResponse) {
        // Cleared before the null check, so a null reply never leaves the loading indicator
        // running.
        fragment.recyclerView.setLoadingState(false);
        if (allCourseResponse == null) {
            fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string.message_error), true);
            return;
        }

        if (allCourseResponse.isError()) {
            fragment.showAlert(allCourseResponse.getErrorMsg(), true);
        } else {
            fragment.showCourses(allCourseResponse.getCourseList());
        }
    }

    @Override
    public void onError(ANError error) {
        fragment.recyclerView.setLoadingState(false);
        // On a transport failure the list also shows the no-results text, in addition to the
        // connectivity handling or alert below.
        fragment.recyclerView.showMessage(ResourceUtils.getString(fragment.getContext(), R.string.no_results_found));
        if (error.getErrorCode() == 0) {
            fragment.onConnectivityChanged(false);
        } else {
            fragment.showAlert("خطا در برقرای ارتباط با سرور", true);
        }
    }
}
