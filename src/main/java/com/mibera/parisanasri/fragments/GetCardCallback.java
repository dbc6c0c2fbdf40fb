/*
 * Puts the card number and sheba from a card-lookup reply into AccountingFragment as hints, using
 * the same branches as CardDetailCallback. Neither callback touches a progress dialog.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.GetCardResponse;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.Validator;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

 class GetCardCallback implements ParsedRequestListener<GetCardResponse> {

    final AccountingFragment fragment;

    GetCardCallback(AccountingFragment accountingFragment) {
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
        }
        else {
            // Hints are set only when both number and sheba are non-blank. If either is missing,
            // nothing changes and no alert appears.
            if (!Validator.isBlank(getCardResponse.getCard().getNumber()) && !Validator.isBlank(getCardResponse.getCard().getShaba())) {
                fragment.setCardHints(getCardResponse.getCard().getNumber(), getCardResponse.getCard().getShaba());
            }
        }

    }

    @Override
    public void onError(ANError anError) {
        // An error code of 0 goes to the connectivity handler.
        if (anError.getErrorCode() == 0) {
            fragment.onConnectivityChanged(false);
        } else {
            // Any non-zero code shows the same fixed alert text, whatever the cause.
            fragment.showAlert("خطا در برقرای ارتباط با سرور", true);
        }
    }
}
