/*
 * Handles the server reply to removing a product from the basket. On success the reply itself
 * carries the new totals, which are shown at once before the basket contents are reloaded. Null
 * replies and error replies stop at an alert, so the summary and the list stay as they were.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.DeleteProductResponse;
import com.mibera.parisanasri.others.tools.ResourceUtils;

class DeleteProductCallback implements com.androidnetworking.interfaces.ParsedRequestListener<DeleteProductResponse> {

    final BasketFragment parent;

    DeleteProductCallback(BasketFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(DeleteProductResponse response) {
        if (response == null) {
            parent.showAlert(ResourceUtils.getString(parent.getContext(), R.string.message_error), true);
            return;
        }

        if (response.isError()) {
            parent.showAlert(response.getErrorMsg(), true);
            return;
        }

        // Unlike the failure alerts, this one passes false as the second argument.
        parent.showAlert(ResourceUtils.getString(parent.getContext(), R.string.txt_success), false);
        // The five values are passed straight from the reply, in this order, without any checks.
        parent.showPriceSummary(response.getTotal(), response.getUser(), response.getNeed(), response.getNeed_hidden(), response.getTotal_hidden());
        // The basket is fetched again only after the summary is updated, so the totals change
        // before the list refreshes.
        parent.loadBasket();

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
