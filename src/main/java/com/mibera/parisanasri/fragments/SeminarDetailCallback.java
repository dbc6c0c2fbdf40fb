/*
 * Turns the seminar detail reply into screen content. Once the progress dialog is gone, a null or
 * error-flagged reply ends in an alert and returns early, so nothing is bound and no tabs are
 * built.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.DetailSeminarResponse;
import com.mibera.parisanasri.others.tools.ResourceUtils;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

/**
 * Fills SeminarDetailFragment with the seminar, its comments and tickets, and hides the progress
 * dialog loadDetail showed, on success and on error alike.
 */
class SeminarDetailCallback implements ParsedRequestListener<DetailSeminarResponse> {
    final SeminarDetailFragment fragment;

    SeminarDetailCallback(SeminarDetailFragment seminarDetailFragment) {
        this.fragment = seminarDetailFragment;
    }

    @Override
    public void onResponse(DetailSeminarResponse response) {
        fragment.getMainActivity().dismissProgressDialog();
        if (response == null) {
            fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string.message_error), true);
            return;
        }
        if (response.isError()) {
            fragment.showAlert(response.getErrorMsg(), true);
            return;
        }
        // bindSeminar runs before setupTabs, and the same seminar object is handed to both; the
        // tabs also receive the comments and tickets from this reply.
        fragment.bindSeminar(response.getSeminar());
        fragment.setupTabs(response.getComment(), response.getSeminar(), response.getTickets());
    }

    @Override
    public void onError(ANError error) {
        fragment.getMainActivity().dismissProgressDialog();
        // Error code 0 is reported as lost connectivity; any other code shows a fixed Persian
        // alert about the server connection.
        if (error.getErrorCode() == 0) {
            fragment.onConnectivityChanged(false);
        } else {
            fragment.showAlert("خطا در برقرای ارتباط با سرور", true);
        }
    }
}
