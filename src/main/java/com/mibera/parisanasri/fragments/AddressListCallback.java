/*
 * Handles the server reply to fetching the user's addresses for the basket screen. The list's
 * loading state is cleared first on every path, success or failure. Only a non-empty list is
 * handed to showAddresses; an empty one shows a fixed prompt asking for an address instead.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.GetUserAddresslistResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.Validator;

class AddressListCallback implements com.androidnetworking.interfaces.ParsedRequestListener<GetUserAddresslistResponse> {

    final BasketFragment parent;

    AddressListCallback(BasketFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(GetUserAddresslistResponse response) {
        // This comes before any early return so the spinner stops even when the reply is null or
        // flagged as an error.
        parent.addressRecycler.setLoadingState(false);

        Logger.log(new com.google.gson.GsonBuilder().create().toJson(response));
        if (response == null) {
            parent.showAlert(ResourceUtils.getString(parent.getContext(), R.string.message_error), true);
            return;
        }

        if (response.isError()) {
            parent.showAlert(response.getErrorMsg(), true);
            return;
        }

        // A missing or empty list, as judged by Validator, is not an error here; it just produces
        // the prompt alert.
        if (!Validator.isEmptyList(response.getAddreList())) {
            parent.showAddresses(response.getAddreList());
        } else {
            parent.showAlert("برای خرید بسته فیزیکی آدرس خود را وارد کنید", true);
        }

    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        // Cleared here too, so a network failure does not leave the list stuck in its loading
        // state.
        parent.addressRecycler.setLoadingState(false);
        if (error.getErrorCode() == 0) {
            parent.onConnectivityChanged(false);
        } else {
            parent.showAlert("خطا در برقرای ارتباط با سرور", true);
        }
    }
}
