/*
 * Lists the user's unpaid invoices page by page. onCreateView builds an empty adapter with a
 * load-more scroll listener, then requests the page held in page, and UnpaidFactorCallback handles
 * each reply. Page "1" uses the list's full loading state, while any other page shows the bottom
 * progress instead.
 */
package com.mibera.parisanasri.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.FactorRequest;
import com.mibera.parisanasri.models.model.UnpaidFactorResponse;
import com.mibera.parisanasri.others.component.recycler.LoadMoreScrollListener;
import com.mibera.parisanasri.others.component.simplereycycleview.SimpleRecycleView;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.UserSession;
import com.mibera.parisanasri.adapter.UnpaidFactorAdapter;

import java.util.ArrayList;

public class UnpaidFactorsFragment extends BaseFragment implements View.OnClickListener {

    SimpleRecycleView unpaidFactorsList;

    UnpaidFactorAdapter unpaidAdapter;
    /**
     * The page number is kept as a string and sent as-is. The value "1" selects the full loading
     * state in requestUnpaidFactors.
     */
    String page = "1";

    private void bindViews(View view) {
        unpaidFactorsList = (SimpleRecycleView) view.findViewById(R.id.rcl_unpaid_factors);
    }

    public static UnpaidFactorsFragment newInstance() {
        return new UnpaidFactorsFragment();
    }

    private void setupList() {
        // Starts empty; UnpaidFactorCallback fills it. UnpaidFactorRetryListener handles taps on the list.
        unpaidAdapter = new UnpaidFactorAdapter(new ArrayList<>(), getContext());
        unpaidFactorsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayout.VERTICAL, false));
        unpaidFactorsList.setAdapter(unpaidAdapter);
        // The load-more listener is attached to the RecyclerView inside SimpleRecycleView, not to
        // the wrapper itself.
        new LoadMoreScrollListener().attach(unpaidFactorsList.getRecyclerView(), new UnpaidFactorRetryListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_unpaid_factors, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        bindViews(view);
        showMessage("سبد خرید من");
        setupList();
        requestUnpaidFactors();
        return view;
    }

    /**
     * This method is public and reads page at call time, so any caller that moves to another page
     * must set page first. A logged-in user is required because getUser() is dereferenced.
     */
    public void requestUnpaidFactors() {
        FactorRequest request = new FactorRequest();
        request.setId(UserSession.getInstance().getUser().getId());
        request.setUid(UserSession.getInstance().getUser().getUniqueId());
        request.setPage(page);
        if (page.equals("1"))
            unpaidFactorsList.setLoadingState(true);
        else
            unpaidFactorsList.animateBottomProgress(true);
        // Logs the JSON request body and the endpoint before sending.
        Logger.log(new com.google.gson.GsonBuilder().create().toJson(request));
        Logger.log(String.format("https://backend.example/%1$s", "api/accounting/unPaidMobile"));
        com.androidnetworking.common.ANRequest.PostRequestBuilder builder = com.androidnetworking.AndroidNetworking.post(String.format("https://backend.example/%1$s", "api/accounting/unPaidMobile"));
        builder.addApplicationJsonBody(request);
        builder.setTag("UNPAID_FACTOR");
        builder.setPriority(com.androidnetworking.common.Priority.MEDIUM);
        // Sends a POST tagged UNPAID_FACTOR whose JSON body carries the user id, unique id and
        // page. The reply is parsed into UnpaidFactorResponse.
        builder.build().getAsObject(UnpaidFactorResponse.class, new UnpaidFactorCallback(this));
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

}
