/*
 * Fills CategoryFragment from a CategoryResponse once the top progress stops. A null reply or an
 * empty category list shows the no-results message. Otherwise the categories and sliders are set
 * before loadStaticCategories runs. A network error is routed by code and also ends with the
 * no-results message.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.CategoryResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.Validator;

class CategoryListCallback implements com.androidnetworking.interfaces.ParsedRequestListener<CategoryResponse> {
    final CategoryFragment fragment;

    CategoryListCallback(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(CategoryResponse response) {

        // The whole reply is logged as Gson JSON, and a null reply logs as "null".
        Logger.log(new com.google.gson.GsonBuilder().create().toJson(response));
        fragment.categoryRecycler.animateTopProgress(false);

        if (response == null || Validator.isEmptyList(response.getCategories())) {
            fragment.categoryRecycler.showMessage(ResourceUtils.getString(fragment.getContext(), R.string.no_results_found));
        } else {

            fragment.setCategories(response.getCategories());

            fragment.setSliders(response.getSlider());

            // Runs last, after the server categories and sliders are in place.
            fragment.loadStaticCategories();
        }
    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        // Error code 0 goes to the connectivity handler, and any other code shows a fixed alert.
        if (error.getErrorCode() == 0) fragment.onConnectivityChanged(false);
        else fragment.showAlert("خطا در برقرای ارتباط با سرور", true);
        fragment.categoryRecycler.animateTopProgress(false);
        fragment.categoryRecycler.showMessage(ResourceUtils.getString(fragment.getContext(), R.string.no_results_found));
    }
}
