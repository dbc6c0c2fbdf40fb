/*
 * Puts the card number and sheba from a card-lookup reply into AccountingFragment as hints.
 * Neither callback dismisses a progress dialog. A null reply or a reply flagged as an error
 * becomes an alert.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.GetCardResponse;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.Validator;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

 class CardDetailCallback implements ParsedRequestListener<GetCardResponse> {

    final AccountingFragment fragment;

    CardDetailCallback(AccountingFragment accountingFragment) {
        this.fragment = accountingFragment;
    }

    @Override
    public void onResponse(GetCardResponse getCardResponse) {
        if (getCardResponse == null) {
            fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string.message_error), true);
            return;
        }
        if (getCardResponse.isError()) {
            fragment.showAlert(getCardResponse.getErrorMsg(), true);
        } else {
            // Hints are set only when both strings are non-blank. If either one is blank, the
            // fields keep their current hints and no alert is shown. The card object is expected
            // to exist on any reply that is not an error.
            if (!Validator.isBlank(getCardResponse.getCard().getNumber()) && !Validator.isBlank(getCardResponse.getCard().getShaba())) {
                fragment.setCardHints(getCardResponse.getCard().getNumber(), getCardResponse.getCard().getShaba());

            }
        }
    }

    @Override
    public void onError(ANError anError) {
        // An error code of 0 routes to the connectivity handler. Other values show a fixed alert.
        if (anError.getErrorCode() == 0) {
            fragment.onConnectivityChanged(false);
        } else {
            fragment.showAlert("خطا در برقرای ارتباط با سرور", true);
        }
    }
}
