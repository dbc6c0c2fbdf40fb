/*
 * Handles the home screen's ViewModelResponse for HomeFragment. After stopping viewModelList's
 * loading state, it alerts on a null or error reply. Otherwise it may open UpdateActivity when the
 * update section carries a version code above the fixed threshold, and then it stores and shows
 * the view models. A network error logs its code, then goes to the connectivity handler for code 0
 * or to a fixed alert otherwise.
 */
package com.mibera.parisanasri.fragments;

import android.content.Intent;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.ViewModelResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.views.activities.UpdateActivity;

class HomeViewModelCallback implements com.androidnetworking.interfaces.ParsedRequestListener<ViewModelResponse> {
    final HomeFragment owner;

    HomeViewModelCallback(HomeFragment holder) {
        owner = holder;
    }

    @Override
    public void onResponse(ViewModelResponse viewModelResponse) {
        owner.viewModelList.setLoadingState(false);
        if (viewModelResponse == null) {
            owner.showAlert(ResourceUtils.getString(owner.getContext(), R.string.message_error), true);
            return;
        }

        if (viewModelResponse.isError()) {
            owner.showAlert(viewModelResponse.getErrorMsg(), true);
            return;
        }


        // getUpdate() is read without a check here and below, so a successful reply is expected to
        // carry an update section.
        Logger.log(viewModelResponse.getUpdate().getVersion());
        Logger.log("2.1.1");

        // open the update screen when the server offers a higher version code than 7
        if (7 < viewModelResponse.getUpdate().getVersion_code()) {
            Intent intent = new Intent(owner.getContext(), UpdateActivity.class);
            intent.putExtra("content", viewModelResponse.getUpdate().getContent());
            intent.putExtra("version", viewModelResponse.getUpdate().getVersion_code());
            intent.putExtra("fource", viewModelResponse.getUpdate().getFource());
            intent.putExtra("link", viewModelResponse.getUpdate().getLink());
            owner.startActivity(intent);
        }

        // The list is kept in owner.viewModels in addition to being passed to showViewModels.
        owner.viewModels = viewModelResponse.getViewModels();
        owner.showViewModels(viewModelResponse.getViewModels());
    }

    @Override
    public void onError(com.androidnetworking.error.ANError anError) {
        Logger.log(String.valueOf(anError.getErrorCode()));
        owner.viewModelList.setLoadingState(false);

        // Code 0 goes to the connectivity handler, and any other code shows the fixed alert text
        // below.
        if (anError.getErrorCode() == 0) {
            owner.onConnectivityChanged(false);
        } else {
            owner.showAlert("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631",
                    true);
        }
    }
}
