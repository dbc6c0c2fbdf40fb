/*
 * Handles the free-course reply for FreeAppsFragment. It first clears the list's loading state,
 * then shows an alert for a null or error reply and otherwise hands the course list to setupList.
 * On a network failure it also shows a no-results message in the list.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.AllCourseResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;

class FreeCoursesCallback implements com.androidnetworking.interfaces.ParsedRequestListener<AllCourseResponse> {

    final FreeAppsFragment owner;

    FreeCoursesCallback(FreeAppsFragment freeAppsFragment) {
        this.owner = freeAppsFragment;
    }

    @Override
    public void onResponse(AllCourseResponse response) {
        Logger.log(new com.google.gson.GsonBuilder().create().toJson(response));
        owner.freeAppsList.setLoadingState(false);

        if (response == null) {
            owner.showAlert(ResourceUtils.getString(owner.getContext(), R.string.message_error), true);
            return;
        }

        if (response.isError()) {
            owner.showAlert(response.getErrorMsg(), true);
            return;
        }

        owner.setupList(response.getCourseList());
    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        owner.freeAppsList.setLoadingState(false);
        owner.freeAppsList.showMessage(ResourceUtils.getString(owner.getContext(), R.string.no_results_found));

        // Error code 0, which the networking library sets when no HTTP response came back, is
        // reported as lost connectivity. Any other code gets the server-error alert.
        if (error.getErrorCode() == 0) {
            owner.onConnectivityChanged(false);
        } else
            owner.showAlert("خطا در برقرای ارتباط با سرور", true);
    }
}
