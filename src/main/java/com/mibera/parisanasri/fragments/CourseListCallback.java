/*
 * Handles the server reply for one page of the course list and shares CourseListFragment's page
 * field with loadCourses. Each reply first clears the loading indicator that loadCourses showed
 * for that page. It then either reports a problem, replaces the list and fills the slider (page
 * "1"), or appends to the list. Finally it records which page to ask for next.
 */
package com.mibera.parisanasri.fragments;

import android.view.View;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.DaynamicLinkResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.Validator;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.GsonBuilder;

class CourseListCallback implements ParsedRequestListener<DaynamicLinkResponse> {
    final CourseListFragment fragment;

    CourseListCallback(CourseListFragment courseListFragment) {
        this.fragment = courseListFragment;
    }

    @Override
    public void onResponse(DaynamicLinkResponse response) {
        Logger.log(new GsonBuilder().create().toJson(response == null ? null : response.getPage()));
        if (this.fragment.page.equals("1")) {
            this.fragment.courseRecycler.setLoadingState(false);
        } else {
            this.fragment.courseRecycler.animateBottomProgress(false);
        }
        // A null reply for a later page is dropped silently, so the list already shown stays; only
        // the first page raises an alert.
        if (response == null && !this.fragment.page.equals("1")) {
            return;
        }
        if (response == null && this.fragment.page.equals("1")) {
            this.fragment.showAlert(ResourceUtils.getString(this.fragment.getContext(), R.string.message_error), true);
            return;
        }
        if (response.isError() && this.fragment.page.equals("1")) {
            this.fragment.showAlert(response.getErrorMsg(), true);
            return;
        }
        // An empty course list ends handling before page changes, so the next load asks for the
        // same page again.
        if (Validator.isEmptyList(response.getCourseList())) {
            if (this.fragment.page.equals("1")) {
                this.fragment.courseRecycler.showMessage(ResourceUtils.getString(this.fragment.getContext(), R.string.no_results_found));
            }
            return;
        }
        if (this.fragment.page.equals("1")) {
            if (!Validator.isEmptyList(response.getSliders())) {
                this.fragment.sliderView.setVisibility(View.VISIBLE);
                this.fragment.showSliders(response.getSliders());
            }
            this.fragment.courseAdapter.setCourses(response.getCourseList());
        } else {
            this.fragment.courseAdapter.addCourses(response.getCourseList());
        }
        // For example, a reply page of "3" makes the next loadCourses post page 3, while a blank
        // but non-null page leaves the field as it was.
        if (response.getPage() != null && !Validator.isBlank(response.getPage())) {
            this.fragment.page = response.getPage();
        } else if (response.getPage() == null) {
            this.fragment.page = " ";
            this.fragment.courseRecycler.animateBottomProgress(false);
            this.fragment.courseRecycler.setLoadingState(false);
        }
    }

    @Override
    public void onError(ANError error) {
        // Error code 0 is handled as lost connectivity; any other code shows a fixed
        // server-connection message.
        if (error.getErrorCode() == 0) {
            this.fragment.onConnectivityChanged(false);
        } else {
            this.fragment.showAlert("خطا در برقراری ارتباط با سرور", true);
        }
    }
}
