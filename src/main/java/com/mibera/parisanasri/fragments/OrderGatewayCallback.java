/*
 * Fills FinalizeOrderFragment's gateway list from a PaymentGateWayResponse and stops the list's
 * loading state on every outcome. A network error goes to the connectivity handler for code 0 or
 * to a fixed alert otherwise.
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

class OrderGatewayCallback implements ParsedRequestListener<PaymentGateWayResponse> {
    final FinalizeOrderFragment paymentFragment;

    OrderGatewayCallback(FinalizeOrderFragment finalizeOrderFragment) {
        this.paymentFragment = finalizeOrderFragment;
    }

    @Override
    public void onResponse(PaymentGateWayResponse paymentGateWayResponse) {
        Logger.log(new GsonBuilder().create().toJson(paymentGateWayResponse));
        this.paymentFragment.gatewayList.setLoadingState(false);
        // The empty check runs before isError, so an error reply without a payment list shows the
        // no-results message instead of its error text. An error reply that does carry payments
        // shows the alert.
        if (paymentGateWayResponse == null || Validator.isEmptyList(paymentGateWayResponse.getPayment())) {
            this.paymentFragment.gatewayList.showMessage(ResourceUtils.getString(this.paymentFragment.getContext(), R.string.no_results_found));
        } else if (paymentGateWayResponse.isError()) {
            this.paymentFragment.showAlert(paymentGateWayResponse.getErrorMsg(), true);
        } else {
            // Reached only with a non-empty payment list from a reply that is not an error.
            this.paymentFragment.showGateways(paymentGateWayResponse.getPayment());
        }
    }

    @Override
    public void onError(ANError error) {
        this.paymentFragment.gatewayList.setLoadingState(false);
        if (error.getErrorCode() == 0) {
            this.paymentFragment.onConnectivityChanged(false);
        } else {
            this.paymentFragment.showAlert("خطا در برقراری ارتباط با سرور", true);
        }
    }
}
