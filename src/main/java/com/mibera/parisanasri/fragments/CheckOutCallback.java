package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.CheckOutResponse;
import com.mibera.parisanasri.others.tools.ResourceUtils;

import d.a.d.a_2;
import d.a.f.n;

 /**
  * Receives the checkout list for AccountingFragment.
  */
 class CheckOutCallback implements n<CheckOutResponse> {

    final AccountingFragment fragment;

    CheckOutCallback(AccountingFragment accountingFragment) {
        this.fragment = accountingFragment;
    }

    @Override
    public void a(CheckOutResponse checkOutResponse) {
        // The dialog is dismissed before validation, so every path clears it.
        fragment.getMainActivity().dismissProgressDialog();
        if (checkOutResponse == null) {
            fragment.showAlert(ResourceUtils.getString(fragment.n(), R.string.message_error), true);
            return;
        }
        if (checkOutResponse.isError()) {
            fragment.showAlert(checkOutResponse.getErrorMsg(), true);
            return;
        }

        // Reached only for a non-null, non-error reply.
        fragment.setCheckouts(checkOutResponse.getCheckOut());
    }

    @Override
    public void a(a_2 anError) {
        fragment.getMainActivity().dismissProgressDialog();
        // A d() value of 0 routes to the connectivity handler. Other values show a fixed alert.
        if (anError.d() == 0) {
            fragment.onConnectivityChanged(true);
        } else {
            fragment.showAlert("خطا در برقرای ارتباط با سرور", true);
        }
    }
}
