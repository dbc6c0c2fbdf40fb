/*
 * Fills SubCategoryFragment with categories and a slider from the server reply, stopping the
 * list's top progress animation first on every path. A null reply and a reply with an empty
 * category list are handled the same way, as a no-results message with no alert.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.CategoryResponse;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.Validator;

class SubCategoryCallback implements com.androidnetworking.interfaces.ParsedRequestListener<CategoryResponse> {

    final SubCategoryFragment owner;

    SubCategoryCallback(SubCategoryFragment subCategoryFragment) {
        this.owner = subCategoryFragment;
    }

    @Override
    public void onResponse(CategoryResponse response) {
        owner.categoryList.animateTopProgress(false);

        if (response == null || Validator.isEmptyList(response.getCategories())) {
            owner.categoryList.showMessage(ResourceUtils.getString(owner.getContext(), R.string.no_results_found));
            return;
        }

        // Categories are set up before the slider, and the slider list is passed on as received,
        // with no emptiness check of its own.
        owner.setupCategories(response.getCategories());
        owner.setupSlider(response.getSlider());
    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        owner.categoryList.animateTopProgress(false);
        owner.categoryList.showMessage(ResourceUtils.getString(owner.getContext(), R.string.no_results_found));
        if (error.getErrorCode() == 0) {
            owner.onConnectivityChanged(false);
        } else
            owner.showAlert("خطا در برقرای ارتباط با سرور", true);
    }
}
