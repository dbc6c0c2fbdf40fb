/*
 * Receives the payment-gateway list requested by AccountingFragment. On a reply it logs the body
 * as JSON and dismisses the progress dialog, then shows an alert or hands the payment list to
 * AccountingFragment.showPaymentDialog. A transport error with code 0 is reported as lost
 * connectivity, and any other code shows a server-connection alert.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.PaymentGateWayResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.Validator;

class PaymentCallback implements com.androidnetworking.interfaces.ParsedRequestListener<PaymentGateWayResponse> {
    final AccountingFragment fragment;

    PaymentCallback(AccountingFragment accountingFragment) {
        fragment = accountingFragment;
    }

    @Override
    public void onResponse(PaymentGateWayResponse paymentGateWayResponse) {
        Logger.log(new com.google.gson.GsonBuilder().create().toJson(paymentGateWayResponse));
        fragment.getMainActivity().dismissProgressDialog();
        // A missing body or an empty payment list is checked before the error flag, so an error
        // reply that carries no payments shows the "no results" message rather than its own error
        // text.
        if(paymentGateWayResponse == null || Validator.isEmptyList(paymentGateWayResponse.getPayment())){
            fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string
            .no_results_found), true);
            return;
        }

        if (paymentGateWayResponse.isError()) {
            fragment.showAlert(paymentGateWayResponse.getErrorMsg(), true);
            return;
        }

        // Reached only with a non-error reply whose payment list is not empty.
        AccountingFragment.showPaymentDialog(fragment, paymentGateWayResponse.getPayment());
    }

    @Override
    public void onError(com.androidnetworking.error.ANError anError) {
        fragment.getMainActivity().dismissProgressDialog();
        if (anError.getErrorCode() == 0) {
            fragment.onConnectionChanged(false);
        } else fragment.showAlert("خطا در برقرای ارتباط با سرور", true);
    }
}
