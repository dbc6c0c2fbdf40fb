/*
 * Delivers the account balance to AccountingFragment. A null or error-flagged response produces an
 * alert; otherwise the user's money value is passed to setBalance. Unlike the other callbacks
 * here, it touches no progress indicator on either path.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.BalanceResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;

import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.GsonBuilder;

class BalanceCallback implements ParsedRequestListener<BalanceResponse> {

    final  AccountingFragment owner;
    BalanceCallback(AccountingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(BalanceResponse response) {
        if (response == null) {
            owner.showAlert(ResourceUtils.getString(owner.getContext(), R.string.message_error), true);
            return;
        }
        if (response.isError()) {
            owner.showAlert(response.getErrorMsg(), true);
            return;
        }
        Logger.log(new GsonBuilder().create().toJson(response.getUser()));
        // Runs only after both guards pass, and relies on the server sending a user object
        // whenever the error flag is false.
        owner.setBalance(response.getUser().getMoney());
    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        // Zero means the request got no usable answer and is shown as offline; other codes show
        // the fixed alert.
        if (error.getErrorCode() == 0) {
            owner.onConnectivityChanged(false);
        } else {
            owner.showAlert("خطا در برقرای ارتباط با سرور", true);
        }

    }
}
