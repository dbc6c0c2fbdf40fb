/*
 * Applies the product-detail reply to ProductDetailFragment after loadProductDetail posts the
 * request. The loading dialog is closed first on both success and failure. A good reply builds the
 * tabs, fills the header texts and prices, and places a MediaSliderFragment for the gallery in the
 * fragment's gallery container.
 */
package com.mibera.parisanasri.fragments;

import android.support.v4.app.FragmentManager;

import com.mibera.parisanasri.ApplicationLoader;
import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.ProductDetailResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.Validator;
import com.mibera.parisanasri.views.activities.BaseActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.GsonBuilder;

class ProductDetailCallback implements ParsedRequestListener<ProductDetailResponse> {
    final ProductDetailFragment fragment;

    ProductDetailCallback(ProductDetailFragment detailFragment) {
        this.fragment = detailFragment;
    }

    @Override
    public void onResponse(ProductDetailResponse response) {
        Logger.log(new GsonBuilder().create().toJson(response));
        fragment.getMainActivity().dismissProgressDialog();
        if (response == null) {
            // A null reply shows a general error message, while a reply flagged as an error shows
            // the server's own message.
            fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string.message_error), true);
        } else if (response.isError()) {
            fragment.showAlert(response.getErrorMsg(), true);
        } else {
            Logger.log(new GsonBuilder().create().toJson(response.getGallery()));
            // Only the first custom-field group reaches the tabs; with no group the fields are null.
            fragment.setupTabs(response.getComment(), response.getDetail().getId(),
                    Validator.isEmptyList(response.getProduct().getCustomeFields()) ? null
                            : response.getProduct().getCustomeFields().get(0).getAllFeilds().getFields());
            fragment.showDetail(response.getDetail());
            BaseActivity baseActivity = fragment.getMainActivity();
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            // The slider gets the gallery, the app's download directory path, the product id and
            // the fragment's course, and then shares the fragment's listener.
            MediaSliderFragment mediaSliderFragment = MediaSliderFragment.newInstance(response.getGallery(), ApplicationLoader.getInstance().getDownloadDirectory().getPath(), fragment.productId, 2, fragment.course);
            mediaSliderFragment.setListener(fragment.listener);
            // Using the child fragment manager nests the gallery inside this detail fragment
            // instead of the activity's own fragment stack.
            baseActivity.replaceFragment(fragmentManager, mediaSliderFragment, R.id.container_gallery);
        }
    }

    @Override
    public void onError(ANError error) {
        fragment.getMainActivity().dismissProgressDialog();
        // Error code 0 counts as lost connectivity; other codes show a fixed server-connection
        // message.
        if (error.getErrorCode() == 0) {
            fragment.onConnectivityChanged(false);
        } else {
            fragment.showAlert("خطا در برقراری ارتباط با سرور", true);
        }
    }
}
