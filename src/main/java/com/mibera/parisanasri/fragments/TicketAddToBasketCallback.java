/*
 * Handles the reply to a ticket add-to-basket request from TicketFragment. A null reply shows the
 * generic error text, a flagged reply shows its own message, and a clean reply is only logged,
 * with no alert. On network failure the progress dialog is dismissed, and code 0 becomes a
 * connectivity change.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.ErrorFile;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;

class TicketAddToBasketCallback implements com.androidnetworking.interfaces.ParsedRequestListener<ErrorFile> {

    final TicketFragment owner;

    TicketAddToBasketCallback(TicketFragment ticketFragment) {
        this.owner = ticketFragment;
    }

    @Override
    public void onResponse(ErrorFile response) {
        Logger.log(new com.google.gson.GsonBuilder().create().toJson(response));

        if (response == null) {
            owner.showAlert(ResourceUtils.getString(owner.getContext(), R.string.message_error), true);
            return;
        }

        // This point is reached only for a non-null reply, so reading its error message here
        // cannot throw.
        Logger.log(new com.google.gson.GsonBuilder().create().toJson(response.getErrorMsg()));

        if (response.isError())
            owner.showAlert(response.getErrorMsg(), true);
    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        owner.getMainActivity().dismissProgressDialog();
        if (error.getErrorCode() == 0)
            owner.onConnectivityChanged(false);
        else
            owner.showAlert("خطا در برقرای ارتباط با سرور", true);
    }
}
