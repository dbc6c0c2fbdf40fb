/*
 * Fills OfferSubscriptionFragment with subscription offers. It closes the progress dialog, then
 * passes the subscription's day list to setDays and its description to setDescription when the
 * response is valid. A null response, an error flag or a transport failure each end in an alert,
 * or in the offline state when the error code is zero.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.OfferSubscriptionResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;

import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.GsonBuilder;

class OfferSubscriptionCallback implements ParsedRequestListener<OfferSubscriptionResponse> {
    final  OfferSubscriptionFragment fragment;
    OfferSubscriptionCallback(OfferSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(OfferSubscriptionResponse response) {
        Logger.log(new GsonBuilder().create().toJson(response));
        fragment.getMainActivity().dismissProgressDialog();
        if (response == null) {
            fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string.message_error), true);
            return;
        }
        if (response.isError()) {
            fragment.showAlert(response.getErrorMsg(), true);
            return;

        }
        // Both setters write to views bound in onCreateView, so this handler expects the
        // fragment's views to still exist when the response arrives.
        fragment.setDays(response.getSubscriptions().getDays());
        fragment.setDescription(response.getSubscriptions().getDiscription());
    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        fragment.getMainActivity().dismissProgressDialog();
        if (error.getErrorCode() == 0) {
            fragment.onConnectivityChanged(false);
        } else {
            fragment.showAlert("خطا در برقرای ارتباط با سرور", true);
        }

    }
}
