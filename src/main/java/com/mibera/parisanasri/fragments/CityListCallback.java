/*
 * Handles a StateResponse for BasketFragment. The reply is logged as JSON. A null or error reply
 * raises an alert. A non-empty location list is passed to showCityPicker. A network error goes to
 * the connectivity handler for code 0 and to a fixed alert otherwise.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.StateResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.Validator;

/**
 * Loads state locations for the insert address dialog; it mirrors StateListCallback except for
 * the dialog it opens.
 */
class CityListCallback implements com.androidnetworking.interfaces.ParsedRequestListener<StateResponse> {

    final BasketFragment parent;

    CityListCallback(BasketFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(StateResponse response) {

        Logger.log(new com.google.gson.GsonBuilder().create().toJson(response));
        if (response == null) {
            parent.showAlert(ResourceUtils.getString(parent.getContext(), R.string.message_error), true);
            return;
        }

        if (response.isError()) {
            parent.showAlert(response.getErrorMsg(), true);
            return;
        }

        // An empty or missing location list ends with no picker and no message.
        if (!Validator.isEmptyList(response.getLocation())) {
            parent.showCityPicker(response.getLocation());
        }

    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        if (error.getErrorCode() == 0) {
            parent.onConnectivityChanged(false);
        } else {
            parent.showAlert("خطا در برقرای ارتباط با سرور", true);
        }
    }
}
