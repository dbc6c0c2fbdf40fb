/*
 * Receives the parsed result of the paged list request that FactorListFragment.loadFactors posts,
 * and writes the outcome straight into that fragment's fields. It reads the fragment's page string
 * to tell the first load from later ones. On page "1" it uses the full-screen loading state and
 * alerts, and replaces the list with setFactors. On any other page it uses the bottom progress
 * animation and appends with addFactors. After a list is applied, it stores the server's page
 * value back into the fragment, so the next scroll-triggered loadFactors asks for that page.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.AllFactorResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.Validator;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.GsonBuilder;

class FactorListCallback implements ParsedRequestListener<AllFactorResponse> {
    /**
     * Shared with the fragment: this callback reads and reassigns its package-private page,
     * factorList and adapter fields directly.
     */
    final FactorListFragment factorFragment;

    FactorListCallback(FactorListFragment factorListFragment) {
        this.factorFragment = factorListFragment;
    }

    @Override
    public void onResponse(AllFactorResponse allFactorResponse) {
        Logger.log(new GsonBuilder().create().toJson(allFactorResponse));
        // The progress indicator is switched off before any other branch, so it stops even when
        // the response is null, an error or an empty list.
        if (this.factorFragment.page.equals("1")) {
            this.factorFragment.factorList.setLoadingState(false);
        } else {
            this.factorFragment.factorList.animateBottomProgress(false);
        }
        // A null response ends here on every page; it and an error are shown only on page "1".
        if (allFactorResponse == null) {
            if (this.factorFragment.page.equals("1"))
                this.factorFragment.showAlert(ResourceUtils.getString(this.factorFragment.getContext(), R.string.message_error), true);
            return;
        } else if (allFactorResponse.isError() && this.factorFragment.page.equals("1")) {
            this.factorFragment.showAlert(allFactorResponse.getErrorMsg(), true);
            return;
        } else if (Validator.isEmptyList(allFactorResponse.getAllFactors())) {
            if (this.factorFragment.page.equals("1")) {
                this.factorFragment.factorList.showMessage(ResourceUtils.getString(this.factorFragment.getContext(), R.string.no_results_found));
            }
            return;
        } else if (this.factorFragment.page.equals("1")) {
            // Only on the first page is the adapter content replaced; for example page "3" appends
            // the new items below those already shown.
            this.factorFragment.adapter.setFactors(allFactorResponse.getAllFactors());
        } else {
            this.factorFragment.adapter.addFactors(allFactorResponse.getAllFactors());
        }
        // The server's page value becomes the next page to request; a null page turns into "null",
        // which isBlank counts as blank, so it is stored as "".
        if (!Validator.isBlank(String.valueOf(allFactorResponse.getPage()))) {
            this.factorFragment.page = allFactorResponse.getPage();
        } else {
            this.factorFragment.page = "";
        }
    }

    @Override
    public void onError(ANError error) {
        // Both the progress dialog and the full-list loading state are cleared whatever page was
        // requested, and the bottom progress animation is not touched here.
        this.factorFragment.getMainActivity().dismissProgressDialog();
        this.factorFragment.factorList.setLoadingState(false);
        // Error code 0 goes to the fragment's connectivity handler as
        // onConnectivityChanged(false); any other code shows a fixed alert text.
        if (error.getErrorCode() == 0) {
            this.factorFragment.onConnectivityChanged(false);
        } else {
            this.factorFragment.showAlert("خطا در برقراری ارتباط با سرور", true);
        }
    }
}
