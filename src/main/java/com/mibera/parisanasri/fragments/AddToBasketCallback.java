/*
 * Handles the server reply to an add-to-basket request made from CourseDetailFragment, and closes
 * the main activity's progress dialog before anything else. A null body or a reply flagged as an
 * error ends in an alert. A successful reply shows the success string and swaps the base container
 * to the fragment's basketFragment. Transport failures go to the connectivity handler or to the
 * fixed alert text, depending on the error code.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.ErrorFile;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.GsonBuilder;

 class AddToBasketCallback implements ParsedRequestListener<ErrorFile> {

    /**
     * Every branch uses this fragment's activity, alerts, fragment manager and basket fragment.
     */
    final CourseDetailFragment detailFragment;

    AddToBasketCallback(CourseDetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public void onResponse(ErrorFile addToBasketResponse) {
        detailFragment.getMainActivity().dismissProgressDialog();
        if (addToBasketResponse == null) {
            detailFragment.showAlert(ResourceUtils.getString(detailFragment.getContext(), R.string.message_error), true);
            return;
        }
        // Only the error message field is serialized for the log, and this happens on success as
        // well as on error.
        final String message = new GsonBuilder().create().toJson(addToBasketResponse.getErrorMsg());
        Logger.log(message);

        if (addToBasketResponse.isError()) {
            detailFragment.showAlert(addToBasketResponse.getErrorMsg(), true);
        }
        else {
            detailFragment.showAlert(ResourceUtils.getString(detailFragment.getContext(), R.string.txt_success_add_basket), true);
            // Runs after the success alert, so the basket screen replaces the detail screen in
            // container_base under the tag "BasketFragment".
            detailFragment.replaceFragment(detailFragment.getFragmentManager(), detailFragment.basketFragment, "BasketFragment", R.id.container_base);
        }
    }

    @Override
    public void onError(ANError anError) {
        detailFragment.getMainActivity().dismissProgressDialog();
        // An error code of 0 triggers the connectivity handler instead of the alert.
        if (anError.getErrorCode() == 0) {
            detailFragment.onConnectivityChanged(false);
        } else {
            detailFragment.showAlert("خطا در برقرای ارتباط با سرور", true);
        }
    }
}
