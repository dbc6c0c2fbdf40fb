/*
 * Handles the server's reply to the add-to-cart request sent by
 * OfferSubscriptionFragment.addToBasket. It first closes the activity's progress dialog, then
 * shows one alert: the generic error string for a null body, the server's own message when the
 * body is flagged as an error, or the basket success string otherwise. A transport failure either
 * switches the fragment to its offline state or shows a fixed alert.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.ErrorFile;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;

import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.GsonBuilder;

class AddBasketCallback implements ParsedRequestListener<ErrorFile> {
    final OfferSubscriptionFragment fragment;

    AddBasketCallback(OfferSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ErrorFile response) {
        Logger.log(new GsonBuilder().create().toJson(response));
        fragment.getMainActivity().dismissProgressDialog();
        if (response == null) {
            fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string.message_error), true);
            return;
        }
        // Reached only for a non-null response, so the body itself has already been checked before
        // its message is logged.
        Logger.log(new GsonBuilder().create().toJson(response.getErrorMsg()));
        if (response.isError()) {

            fragment.showAlert(response.getErrorMsg(), true);
            return;
        }
        fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string.txt_success_add_basket), true);

    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        fragment.getMainActivity().dismissProgressDialog();
        // A zero error code is treated as no connection and routed to
        // onConnectivityChanged(false); any other code gets the fixed server-connection alert.
        if (error.getErrorCode() == 0) {
            fragment.onConnectivityChanged(false);
        } else {
            fragment.showAlert("خطا در برقرای ارتباط با سرور", true);
        }

    }

}
