/*
 * Handles the server reply to adding an address on the basket screen. A null reply or one flagged
 * as an error ends with an alert and leaves the form untouched. On success the form is collapsed
 * and the address list is fetched again, so the new entry comes from the server rather than being
 * inserted locally.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.ErrorFile;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;

class AddressInsertCallback implements com.androidnetworking.interfaces.ParsedRequestListener<ErrorFile> {

    final BasketFragment fragment;

    AddressInsertCallback(BasketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ErrorFile response) {

        // Gson turns a null reply into the text "null", so this logging runs before the null check
        // without failing.
        Logger.log(new com.google.gson.GsonBuilder().create().toJson(response));
        if (response == null) {
            fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string.message_error), true);
            return;
        }

        if (response.isError()) {
            fragment.showAlert(response.getErrorMsg(), true);
            return;
        }

        fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string.txt_insert_address), true);
        fragment.addAddressLayout.collapse();
        // The list is reloaded rather than patched, so it stays whatever the server returns.
        fragment.loadAddresses();
    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        if (error.getErrorCode() == 0) {
            fragment.onConnectivityChanged(false);
        } else {
            fragment.showAlert("خطا در برقرای ارتباط با سرور", true);
        }
    }
}
