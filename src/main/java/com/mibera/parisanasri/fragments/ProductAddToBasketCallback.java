/*
 * Handles the add-to-basket reply for ProductDetailFragment, closing the progress dialog first on
 * every path. A null reply or an error reply shows an alert. Success shows a success alert and
 * then replaces the container with the fragment's basket under the tag "BasketFragment".
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.ErrorFile;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.GsonBuilder;

class ProductAddToBasketCallback implements ParsedRequestListener<ErrorFile> {
    final ProductDetailFragment fragment;

    ProductAddToBasketCallback(ProductDetailFragment productDetailFragment) {
        this.fragment = productDetailFragment;
    }

    @Override
    public void onResponse(ErrorFile errorFile) {
        this.fragment.getMainActivity().dismissProgressDialog();
        if (errorFile == null) {
            this.fragment.showAlert(ResourceUtils.getString(this.fragment.getContext(), R.string.message_error), true);
        } else {
            // Only the error message is logged, serialized by Gson as a JSON string.
            Logger.log(new GsonBuilder().create().toJson(errorFile.getErrorMsg()));
            if (errorFile.isError()) {
                this.fragment.showAlert(errorFile.getErrorMsg(), true);
            } else {
                this.fragment.showAlert(ResourceUtils.getString(this.fragment.getContext(), R.string.txt_success_add_basket), true);
                // Uses the fragment's own FragmentManager and the instance in fragment.basket, so
                // that field must be set before the reply arrives.
                this.fragment.replaceFragment(this.fragment.getFragmentManager(), this.fragment.basket, "BasketFragment", R.id.container_base);
            }
        }
    }

    @Override
    public void onError(ANError error) {
        this.fragment.getMainActivity().dismissProgressDialog();
        // Code 0 goes to the connectivity handler, and any other code shows a fixed alert.
        if (error.getErrorCode() == 0) {
            this.fragment.onConnectivityChanged(false);
        } else {
            this.fragment.showAlert("خطا در برقراری ارتباط با سرور", true);
        }
    }
}
