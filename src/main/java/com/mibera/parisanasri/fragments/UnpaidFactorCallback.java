/*
 * Handles each page of the unpaid-factors reply for UnpaidFactorsFragment, using owner.page to
 * tell the first page (value "1") from later ones. The first page replaces the adapter's data and
 * reports problems on screen, while later pages append and fail quietly. The reply's page value is
 * then written back to owner.page for the next request.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.UnpaidFactorResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.Validator;

class UnpaidFactorCallback implements com.androidnetworking.interfaces.ParsedRequestListener<UnpaidFactorResponse> {
    final UnpaidFactorsFragment owner;

    UnpaidFactorCallback(UnpaidFactorsFragment holder) {
        owner = holder;
    }

    @Override
    public void onResponse(UnpaidFactorResponse unpaidResponse) {
        Logger.log(new com.google.gson.GsonBuilder().create().toJson(unpaidResponse));
        // The first page hides the full loading state, while later pages hide only the bottom
        // progress.
        if (owner.page.equals("1")) {
            owner.unpaidFactorsList.setLoadingState(false);
        } else {
            owner.unpaidFactorsList.animateBottomProgress(false);
        }
        if (unpaidResponse == null) {
            if (owner.page.equals("1"))
                owner.showAlert(ResourceUtils.getString(owner.getContext(), R.string.message_error), true);
            return;
        }

        // On later pages an error flag is not shown, and the reply goes on to the list checks
        // below.
        if (unpaidResponse.isError() && owner.page.equals("1")) {
            owner.showAlert(unpaidResponse.getErrorMsg(), true);
            return;
        }

        // An empty result leaves owner.page unchanged, and only the first page shows the
        // no-results message.
        if (Validator.isEmptyList(unpaidResponse.getUnPaid())) {
            if (owner.page.equals("1")) {
                owner.unpaidFactorsList.showMessage(ResourceUtils.getString(owner.getContext(), R.string.no_results_found));
            }
            return;
        }

        if (owner.page.equals("1")) {
            owner.unpaidAdapter.setFactors(unpaidResponse.getUnPaid());
        } else {
            owner.unpaidAdapter.addFactors(unpaidResponse.getUnPaid());
        }

        // Stores the reply's page value for the next load, or an empty string when that value is
        // blank.
        if (!Validator.isBlank(String.valueOf(unpaidResponse.getPage()))) {
            owner.page = unpaidResponse.getPage();
        } else {
            owner.page = "";
        }

    }

    @Override
    public void onError(com.androidnetworking.error.ANError anError) {
        // Dismisses the activity's progress dialog. Error code 0 is then treated as lost
        // connectivity, and any other code shows a fixed alert text.
        owner.getMainActivity().dismissProgressDialog();

        if (anError.getErrorCode() == 0) {
            owner.onConnectivityChanged(false);
        } else {
            owner.showAlert("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631",
                    true);
        }
    }
}
