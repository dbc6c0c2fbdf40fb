/*
 * Reports the outcome of adding a session to the basket for SessionListFragment, dismissing the
 * progress dialog first on both the success and failure paths. Each outcome ends in one alert or a
 * connectivity change: a null reply gives the generic error text, a flagged reply its own message,
 * and a clean reply the add-to-basket success text.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.ErrorFile;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;

class SessionAddToBasketCallback implements com.androidnetworking.interfaces.ParsedRequestListener<ErrorFile> {

    final SessionListFragment fragment;

    SessionAddToBasketCallback(SessionListFragment sessionListFragment) {
        fragment = sessionListFragment;
    }

    @Override
    public void onResponse(ErrorFile response) {
        fragment.getMainActivity().dismissProgressDialog();

        if (response == null) {
            fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string.message_error), true);
        } else {
            // Only the error message is logged, not the whole reply, and only once the reply is
            // known to be non-null.
            Logger.log(new com.google.gson.GsonBuilder().create().toJson(response.getErrorMsg()));
            if (response.isError()) {
                fragment.showAlert(response.getErrorMsg(), true);
            } else {
                fragment.showAlert(ResourceUtils.getString(fragment.getContext(),
                        R.string.txt_success_add_basket), true);
            }
        }
    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        fragment.getMainActivity().dismissProgressDialog();
        if (error.getErrorCode() == 0) {
            fragment.onConnectivityChanged(false);
        } else {
            fragment.showAlert("خطا در برقراری ارتباط با سرور", true);
        }
    }
}
