/*
 * Handles the server reply to deleting one saved address on the basket screen. Any failure is
 * shown through the fragment's alert. The matching row is dropped from the address list only when
 * the server reports success.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.ErrorFile;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;

class AddressDeleteCallback implements com.androidnetworking.interfaces.ParsedRequestListener<ErrorFile> {

    final BasketFragment parent;
    /**
     * Adapter index of the deleted address, taken when the request is built and used only after a
     * successful reply.
     */
    final int position;

    AddressDeleteCallback(BasketFragment parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onResponse(ErrorFile response) {

        Logger.log(new com.google.gson.GsonBuilder().create().toJson(response));
        if (response == null) {
            parent.showAlert(ResourceUtils.getString(parent.getContext(), R.string.message_error), true);
            return;
        }

        if (response.isError()) {
            parent.showAlert(response.getErrorMsg(), true);
            return;
        }

        parent.showAlert(ResourceUtils.getString(parent.getContext(), R.string.txt_delete_address), true);
        // The adapter may not exist yet; in that case the success alert is still shown and only
        // the row removal is skipped.
        if (parent.addressAdapter != null)
            parent.addressAdapter.removeItem(position);

    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        // Error code 0 goes to the fragment's connectivity handler as a lost connection; any other
        // code gets the fixed server-error alert.
        if (error.getErrorCode() == 0) {
            parent.onConnectivityChanged(false);
        } else {
            parent.showAlert("خطا در برقرای ارتباط با سرور", true);
        }
    }
}
