/*
 * Handles the reply to ProductCourseFragment.fetchProducts. It turns off the recycler's loading
 * state, then either alerts or passes the course list to showCourses. On a transport failure it
 * also puts the no-results text in the list before the connectivity or alert branch.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.AllCourseResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.GsonBuilder;

class ProductCourseCallback implements ParsedRequestListener<AllCourseResponse> {
    final ProductCourseFragment fragment;

    ProductCourseCallback(ProductCourseFragment productCourseFragment) {
        this.fragment = productCourseFragment;
    }

    @Override
    public void onResponse(AllCourseResponse allCourseResponse) {
        // Cleared first, so the loading indicator stops on null, error and success replies alike.
        fragment.recyclerView.setLoadingState(false);
        if (allCourseResponse == null) {
            fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string.message_error), true);
            return;
        }

        if (allCourseResponse.isError()) {
            fragment.showAlert(allCourseResponse.getErrorMsg(), true);
        } else {

            // Logging happens only on the success branch, after the error check, so failed replies
            // are not logged here.
            final String message = new GsonBuilder().create().toJson(allCourseResponse);
            Logger.log(message);
            fragment.showCourses(allCourseResponse.getCourseList());
        }
    }

    @Override
    public void onError(ANError error) {
        fragment.recyclerView.setLoadingState(false);
        // The no-results message is shown before deciding between connectivity handling and the
        // alert.
        fragment.recyclerView.showMessage(ResourceUtils.getString(fragment.getContext(), R.string.no_results_found));
        // An error code of 0 goes to the connectivity handler instead of the alert.
        if (error.getErrorCode() == 0) {
            fragment.onConnectivityChanged(false);
        } else {
            fragment.showAlert("خطا در برقرای ارتباط با سرور", true);
        }
    }
}
