/*
 * Reports the result of a checkout submission from AccountingFragment through an alert only. It
 * shows the server's error message on failure and the txt_success string otherwise. No fragment
 * data is changed, so the checkout list on screen is not refreshed by this callback.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.CheckOutResponse;
import com.mibera.parisanasri.others.tools.ResourceUtils;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

 class CheckOutSuccessCallback implements ParsedRequestListener<CheckOutResponse> {

    final AccountingFragment fragment;

    CheckOutSuccessCallback(AccountingFragment accountingFragment) {
        this.fragment = accountingFragment;
    }

    @Override
    public void onResponse(CheckOutResponse checkOutResponse) {
        // Dismissed before any branch, so the dialog closes on null, error and success replies
        // alike.
        fragment.getMainActivity().dismissProgressDialog();
        if (checkOutResponse == null) {
            fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string.message_error), true);
            return;
        }

        if (checkOutResponse.isError()) {
            fragment.showAlert(checkOutResponse.getErrorMsg(), true);
        } else {
            // Success shows only a message, with no navigation.
            fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string.txt_success), true);
        }
    }

    @Override
    public void onError(ANError error) {
        fragment.getMainActivity().dismissProgressDialog();
        // An error code of 0 goes to the connectivity handler. Anything else shows the server alert.
        if (error.getErrorCode() == 0) {
            fragment.onConnectivityChanged(false);
        } else {
            fragment.showAlert("خطا در برقرای ارتباط با سرور", true);
        }
    }
}
