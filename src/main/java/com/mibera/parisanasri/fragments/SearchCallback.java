/*
 * Handles the parsed reply to SearchFragment.search. Both paths first drop the reply if the
 * fragment is no longer added, then dismiss the activity's progress dialog. A null reply or an
 * error flag shows an alert, an empty course list shows a no-results message in the recycler, and
 * a non-empty list goes to setupList. Network errors with code 0 are reported as lost
 * connectivity, and any other code as a server alert.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.SearchResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.Validator;

class SearchCallback implements com.androidnetworking.interfaces.ParsedRequestListener<SearchResponse> {

    final SearchFragment fragment;

    SearchCallback(SearchFragment searchFragment) {
        fragment = searchFragment;
    }

    @Override
    public void onResponse(SearchResponse response) {
        // A recreated main screen restores the search text and searches from a fragment that is
        // not shown; its reply has nowhere to go.
        if (!fragment.isAdded()) return;
        fragment.getMainActivity().dismissProgressDialog();
        Logger.log(new com.google.gson.GsonBuilder().create().toJson(response));

        if (response == null) {
            fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string.message_error), true);
        } else if (response.isError()) {
            fragment.showAlert(response.getErrorMsg(), true);
        } else if (response == null || Validator.isEmptyList(response.getCourses())) {
            fragment.recyclerView.showMessage(ResourceUtils.getString(fragment.getContext(),
                    R.string.no_results_found));
        } else {
            fragment.setupList(response.getCourses());
        }
    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        if (!fragment.isAdded()) return;
        fragment.getMainActivity().dismissProgressDialog();

        // Code 0 means no HTTP status came back, as with a failed connection.
        if (error.getErrorCode() == 0) {
            fragment.onConnectivityChanged(false);
        } else {
            fragment.showAlert("خطا در برقراری ارتباط با سرور", true);
        }
    }
}
