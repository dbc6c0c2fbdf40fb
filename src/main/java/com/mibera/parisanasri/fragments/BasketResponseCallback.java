/*
 * Handles the basket request's result for BasketFragment by writing straight into its fields and
 * views. A successful response fills the product, address and ticket sections according to its
 * flags, then the price summary and the badge count. A null or error response only shows an alert.
 * A network failure with error code 0 goes through the fragment's offline path.
 */
package com.mibera.parisanasri.fragments;

import android.view.View;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.BasketResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.Validator;

class BasketResponseCallback implements com.androidnetworking.interfaces.ParsedRequestListener<BasketResponse> {
    final BasketFragment fragment;

    BasketResponseCallback(BasketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BasketResponse response) {
        // The loading state is cleared first, so the spinner stops on every outcome, including the
        // early returns below.
        fragment.addressRecycler.setLoadingState(false);
        // Logs the whole response serialized as JSON.
        Logger.log(new com.google.gson.GsonBuilder().create().toJson(response));
        if (response == null) {
            fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string.message_error), true);
            return;
        }
        if (response.isError()) {
            fragment.showAlert(response.getErrorMsg(), true);
            return;
        }
        if (!Validator.isEmptyList(response.getProduct()))
            fragment.showBasket(response.getProduct());
        // When the basket has products, the address list and its add card are shown, submitted is
        // set and addresses are loaded. Otherwise both address views are hidden.
        if (response.isHave_product()) {
            fragment.addressRecycler.setVisibility(View.VISIBLE);
            fragment.addAddressCard.setVisibility(View.VISIBLE);
            fragment.submitted = true;
            fragment.loadAddresses();
        } else {
            fragment.addressRecycler.setVisibility(View.GONE);
            fragment.addAddressCard.setVisibility(View.GONE);
        }
        // For seminars the cart id is taken from the first ticket, so a response flagged
        // have_seminar must carry a non-empty ticket list. The list is also kept on the fragment,
        // and address selection is marked as required.
        if (response.isHave_seminar()) {
            fragment.ticketRecycler.setVisibility(View.VISIBLE);
            fragment.addressSelectionRequired = true;
            fragment.cartId = response.getTicket().get(0).getId();
            fragment.tickets = response.getTicket();
            fragment.showTickets(response.getTicket());
        } else
            fragment.ticketRecycler.setVisibility(View.GONE);
        fragment.showPriceSummary(response.getTotal(), response.getUser(),
                response.getNeed(), response.getNeed_hidden(), response.getTotal_hidden());
        // The response number is the basket's item count, shown on the toolbar badge.
        fragment.showBasketCount(response.getNumber());
    }

    @Override
    public void onError(com.androidnetworking.error.ANError anError) {
        fragment.addressRecycler.setLoadingState(false);
        // An error code of 0 is handled as a lost connection through onConnectivityChanged(false).
        // Any other code shows the fixed alert text.
        if (anError.getErrorCode() == 0)
            fragment.onConnectivityChanged(false);
        else
            fragment.showAlert("خطا در برقرای ارتباط با سرور", true);
    }
}
