/*
 * Loads the checkout list into AccountingFragment. The dialog is dismissed first. A null or error
 * reply then becomes an alert and returns early, and only a clean reply reaches setCheckouts.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.CheckOutResponse;
import com.mibera.parisanasri.others.tools.ResourceUtils;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

 class CheckOutCallback implements ParsedRequestListener<CheckOutResponse> {

    final AccountingFragment fragment;

    CheckOutCallback(AccountingFragment accountingFragment) {
        this.fragment = accountingFragment;
    }

    @Override
    public void onResponse(CheckOutResponse checkOutResponse) {
        fragment.getMainActivity().dismissProgressDialog();
        if (checkOutResponse == null) {
            fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string.message_error), true);
            return;
        }
        if (checkOutResponse.isError()) {
            fragment.showAlert(checkOutResponse.getErrorMsg(), true);
            // Returning here skips setCheckouts, so whatever checkout list the fragment already
            // holds stays in place when the server reports an error.
            return;
        }

        // Passed straight through to the fragment with no checks on the list.
        fragment.setCheckouts(checkOutResponse.getCheckOut());
    }

    @Override
    public void onError(ANError anError) {
        fragment.getMainActivity().dismissProgressDialog();
        // An error code of 0 routes to the connectivity handler. Other values show a fixed alert.
        if (anError.getErrorCode() == 0) {
            fragment.onConnectivityChanged(false);
        } else {
            fragment.showAlert("خطا در برقرای ارتباط با سرور", true);
        }
    }
}
