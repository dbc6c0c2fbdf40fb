/*
 * Receives the list of factors for AccountingFragment and writes the factors, the success-factor
 * count and the page marker back into the fragment. The progress dialog is dismissed first in both
 * callbacks, so neither success nor failure leaves it open. An error flagged in the body becomes
 * an alert, and transport failures follow the error-code rule.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.AllFactorResponse;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.Validator;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

class AllFactorCallback implements ParsedRequestListener<AllFactorResponse> {

    final AccountingFragment fragment;

    AllFactorCallback(AccountingFragment accountingFragment) {
        this.fragment = accountingFragment;
    }

    @Override
    public void onResponse(AllFactorResponse allFactorResponse) {
        fragment.getMainActivity().dismissProgressDialog();
        if (allFactorResponse == null) {
            fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string.message_error), true);
            return;
        }
        if (allFactorResponse.isError()) {
            fragment.showAlert(allFactorResponse.getErrorMsg(), true);
        }else{
            // The list is set first, then the count, then the page, all from the same reply.
            fragment.setAllFactors(allFactorResponse.getAllFactors());
            fragment.setFactorCount(allFactorResponse.getTotal_success_factor());
            // A null page turns into the text "null" here and is copied as it is. The fallback "1"
            // applies only when the page string itself is blank.
            if (!Validator.isBlank(String.valueOf(allFactorResponse.getPage()))) {
                fragment.page = allFactorResponse.getPage();
            } else {
                fragment.page = "1";
            }
        }
    }

    @Override
    public void onError(ANError error) {
        fragment.getMainActivity().dismissProgressDialog();
        // An error code of 0 triggers the connectivity handler. Other values show a generic alert.
        if (error.getErrorCode() == 0) {
            fragment.onConnectivityChanged(false);
        } else {
            fragment.showAlert("خطا در برقرای ارتباط با سرور", true);
        }
    }
}
