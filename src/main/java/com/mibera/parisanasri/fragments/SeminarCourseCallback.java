/*
 * Delivers the course list to SeminarCourseFragment and switches off the list's loading state
 * first on every outcome, so the spinner never outlives the request. A null reply or a
 * server-flagged error becomes an alert; otherwise the courses go to showCourses.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.AllCourseResponse;
import com.mibera.parisanasri.others.tools.ResourceUtils;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

class SeminarCourseCallback implements ParsedRequestListener<AllCourseResponse> {
    final SeminarCourseFragment courseFragment;

    SeminarCourseCallback(SeminarCourseFragment seminarCourseFragment) {
        this.courseFragment = seminarCourseFragment;
    }

    @Override
    public void onResponse(AllCourseResponse allCourseResponse) {
        this.courseFragment.courseList.setLoadingState(false);
        if (allCourseResponse == null) {
            this.courseFragment.showAlert(ResourceUtils.getString(this.courseFragment.getContext(), R.string.message_error), true);
        } else if (allCourseResponse.isError()) {
            this.courseFragment.showAlert(allCourseResponse.getErrorMsg(), true);
        } else {
            this.courseFragment.showCourses(allCourseResponse.getCourseList());
        }
    }

    @Override
    public void onError(ANError error) {
        this.courseFragment.courseList.setLoadingState(false);
        // On failure the list is left showing a no-results message, and then either an alert or a
        // connectivity change follows, with code 0 read as lost connectivity.
        this.courseFragment.courseList.showMessage(ResourceUtils.getString(this.courseFragment.getContext(), R.string.no_results_found));
        if(error.getErrorCode() == 0){
            courseFragment.onConnectivityChanged(false);
        }
        else {
            courseFragment.showAlert("خطا در برقراری ارتباط با سرور" , true);
        }
    }
}
