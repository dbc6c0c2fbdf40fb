package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.CheckOutResponse;
import com.mibera.parisanasri.others.tools.ResourceUtils;

import d.a.d.a_2;
import d.a.f.n;

 /**
  * Confirms a checkout submission. Success shows a fixed success message and no data is bound.
  */
 class CheckOutSuccessCallback implements n<CheckOutResponse> {

    final AccountingFragment fragment;

    CheckOutSuccessCallback(AccountingFragment accountingFragment) {
        this.fragment = accountingFragment;
    }

    @Override
    public void a(CheckOutResponse checkOutResponse) {
        // Dismissed first, so the dialog closes on every outcome.
        fragment.getMainActivity().dismissProgressDialog();
        if (checkOutResponse == null) {
            fragment.showAlert(ResourceUtils.getString(fragment.n(), R.string.message_error), true);
            return;
        }

        if (checkOutResponse.isError()) {
            fragment.showAlert(checkOutResponse.getErrorMsg(), true);
        } else {
            // The success alert uses the txt_success string resource.
            fragment.showAlert(ResourceUtils.getString(fragment.n(), R.string.txt_success), true);
        }
    }

    @Override
    public void a(a_2 error) {
        fragment.getMainActivity().dismissProgressDialog();
        // A d() value of 0 goes to the connectivity handler. Anything else shows the server alert.
        if (error.d() == 0) {
            fragment.onConnectivityChanged(true);
        } else {
            fragment.showAlert("خطا در برقرای ارتباط با سرور", true);
        }
    }
}
