/*
 * Handles the reply to an unpaid-factors request for AccountingFragment. Both paths first close
 * the activity's progress dialog. A null or error reply shows an alert and stops there. A good
 * reply hands the unpaid list to the fragment, writes the total into unpaidTotalText and stores
 * the reply's page in fragment.page.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.UnpaidFactorResponse;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.Validator;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

class AccountingUnpaidFactorCallback implements ParsedRequestListener<UnpaidFactorResponse> {

    final AccountingFragment fragment;

    AccountingUnpaidFactorCallback(AccountingFragment accountingFragment) {
        this.fragment = accountingFragment;
    }

    @Override
    public void onResponse(UnpaidFactorResponse unpaidFactorResponse) {
        // The dialog is closed before any check, so it closes on every outcome, including the
        // early returns below.
        fragment.getMainActivity().dismissProgressDialog();
        if (unpaidFactorResponse == null) {
            fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string.message_error), true);
            return;
        }
        if (unpaidFactorResponse.isError()) {
            fragment.showAlert(unpaidFactorResponse.getErrorMsg(), true);
            return;
        }

        fragment.setUnpaidFactors(unpaidFactorResponse.getUnPaid());
        // The total is placed inside a fixed Persian sentence, so a total of 3 produces a line
        // containing 3.
        fragment.unpaidTotalText.setText("شما " + unpaidFactorResponse.getTotal() + " دوره پرداخت نشده داشته اید !");

        // A blank page value resets fragment.page to "1". Any other value replaces it with the
        // server's page.
        if (!Validator.isBlank(String.valueOf(unpaidFactorResponse.getPage()))) {
            fragment.page = unpaidFactorResponse.getPage();
        } else {
            fragment.page = "1";
        }

    }

    @Override
    public void onError(ANError error) {
        fragment.getMainActivity().dismissProgressDialog();
        // An error code of 0 goes to the connectivity handler. Any other value shows a fixed
        // server-error alert.
        if (error.getErrorCode() == 0) {
            fragment.onConnectivityChanged(false);
        } else {
            fragment.showAlert("خطا در برقرای ارتباط با سرور", true);
        }
    }
}
