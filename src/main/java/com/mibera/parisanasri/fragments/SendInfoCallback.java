/*
 * Handles the reply to sending purchase details from AccountingFragment. A null body or an error
 * flag shows an alert. A successful reply with a non-blank link opens it through
 * AccountingFragment.openUrl, and a successful reply with a blank link leaves the screen
 * unchanged. Network failures map to the connectivity state when the error code is 0 and to a
 * server-connection alert otherwise. Neither path touches the progress dialog.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.SendInfoProductPayResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.Validator;

class SendInfoCallback implements com.androidnetworking.interfaces.ParsedRequestListener<SendInfoProductPayResponse> {
    final AccountingFragment fragment;

    SendInfoCallback(AccountingFragment accountingFragment) {
        fragment = accountingFragment;
    }

    @Override
    public void onResponse(SendInfoProductPayResponse response) {
        Logger.log(new com.google.gson.GsonBuilder().create().toJson(response));

        if (response == null) {
            fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string
                    .message_error), true);
            return;
        }

        if (response.isError()) {
            fragment.showAlert(response.getErrorMsg(), true);
            return;
        }

        Logger.log(new com.google.gson.GsonBuilder().create().toJson(response));

        // A blank link is the only success case that opens nothing.
        if (!Validator.isBlank(response.getLink())) {
            AccountingFragment.openUrl(fragment, response.getLink());
        }
    }

    @Override
    public void onError(com.androidnetworking.error.ANError anError) {
        // Code 0 is the library's value for a failure with no server response, so it is reported
        // as a lost connection rather than as a server error.
        if (anError.getErrorCode() == 0) {
            fragment.onConnectionChanged(false);
        } else fragment.showAlert("خطا در برقرای ارتباط با سرور", true);
    }
}
