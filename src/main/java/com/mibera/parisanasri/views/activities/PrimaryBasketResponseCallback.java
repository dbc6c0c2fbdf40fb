/*
 * Handles the basket reply for PrimaryActivity. A null reply shows the generic error string and an
 * error reply shows its own message; in both cases nothing else happens. Otherwise the reply's
 * number goes to showBasketCount, for example to update a badge count. Request failures with code
 * 0 open BaseActivity's no-connection dialog, and any other code shows a fixed server-error text.
 */
package com.mibera.parisanasri.views.activities;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.BasketResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.Validator;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.GsonBuilder;

class PrimaryBasketResponseCallback implements ParsedRequestListener<BasketResponse> {
    final PrimaryActivity activity;

    PrimaryBasketResponseCallback(PrimaryActivity mActivity){
        activity = mActivity;
    }

    @Override
    public void onResponse(BasketResponse response) {
        Logger.log(new GsonBuilder().create().toJson(response));
        // The whole reply is logged as JSON before this null check.
        if (response == null) {
            activity.showMessageDialog(ResourceUtils.getString(activity, R.string.message_error), true);
            return;
        }
        if (response.isError()) {
            activity.showMessageDialog(response.getErrorMsg(), true);
            return;
        }
        if (!Validator.isBlank(String.valueOf(response.getNumber())))
            activity.showBasketCount(response.getNumber());
    }

    @Override
    public void onError(ANError anError) {
        Logger.log(String.valueOf(anError.getErrorCode()));
        if (anError.getErrorCode() == 0)
            activity.onConnectionChanged(false);
        else
            activity.showMessageDialog("خطا در برقرای ارتباط با سرور", true);
    }
}
