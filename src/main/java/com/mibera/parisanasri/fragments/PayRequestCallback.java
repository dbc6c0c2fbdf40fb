/*
 * Handles the paynow reply for FinalizeOrderFragment. A null reply shows the generic error, an
 * error reply shows its own message, and a success with a non-blank link opens that link through
 * openLink. A failed request is sorted by its error code.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.SendInfoProductPayResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.Validator;

class PayRequestCallback implements com.androidnetworking.interfaces.ParsedRequestListener<SendInfoProductPayResponse> {

    final FinalizeOrderFragment owner;

    PayRequestCallback(FinalizeOrderFragment finalizeOrderFragment) {
        this.owner = finalizeOrderFragment;
    }

    @Override
    public void onResponse(SendInfoProductPayResponse response) {
        Logger.log(new com.google.gson.GsonBuilder().create().toJson(response));

        if (response == null) {
            owner.showAlert(ResourceUtils.getString(owner.getContext(), R.string.message_error), true);
            return;
        }

        if (response.isError()) {
            owner.showAlert(response.getErrorMsg(), true);
            return;
        }

        // A success without a link leaves the screen unchanged.
        if (!Validator.isBlank(response.getLink()))
            owner.openLink(response.getLink());
    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        // Code 0 means no HTTP response came back, so it is reported as lost connectivity rather
        // than as a server error.
        if (error.getErrorCode() == 0)
            owner.onConnectivityChanged(false);
        else
            owner.showAlert("خطا در برقرای ارتباط با سرور", true);
    }
}
