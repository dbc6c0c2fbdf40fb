/*
 * Handles the reply that lists payment gateways for ProfileFragment. The progress dialog is closed
 * first on every path. A usable list then opens the payment dialog, whose confirmed choice
 * PaymentSelectListener passes on to addMoney.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.PaymentGateWayResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.Validator;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.GsonBuilder;

class PaymentGatewayCallback implements ParsedRequestListener<PaymentGateWayResponse> {
    final ProfileFragment fragment;

    PaymentGatewayCallback(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public void onResponse(PaymentGateWayResponse response) {
        Logger.log(new GsonBuilder().create().toJson(response));
        this.fragment.getMainActivity().dismissProgressDialog();
        // The null-or-empty check comes before the error flag, so an error reply with no payments
        // shows the no-results message rather than its own error text.
        if (response == null || Validator.isEmptyList(response.getPayment())) {
            this.fragment.showAlert(ResourceUtils.getString(this.fragment.getContext(), R.string.no_results_found), true);
        } else if (response.isError()) {
            this.fragment.showAlert(response.getErrorMsg(), true);
        } else {
            this.fragment.showPaymentDialog(response.getPayment());
        }
    }

    @Override
    public void onError(ANError error) {
        Logger.log(String.valueOf(error.getErrorCode()));
        this.fragment.getMainActivity().dismissProgressDialog();
        // Error code 0 counts as lost connectivity; other codes show a fixed server-connection
        // message.
        if (error.getErrorCode() == 0) {
            this.fragment.onConnectivityChanged(false);
        } else {
            this.fragment.showAlert("خطا در برقراری ارتباط با سرور", true);
        }
    }
}
