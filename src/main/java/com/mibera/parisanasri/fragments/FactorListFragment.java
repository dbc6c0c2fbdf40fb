/*
 * Shows the session user's factor list in a paged RecyclerView and fetches each page with a JSON
 * POST. onCreateView binds the view, builds an empty FactorAdapter and attaches a
 * LoadMoreScrollListener, whose FactorRefreshListener calls loadFactors again when scrolling asks
 * for more. The package-private page, factorList and adapter fields are shared with
 * FactorListCallback, which fills the adapter and advances page after each response. Page starts
 * as "1", which both loadFactors and the callback treat as the first, full-screen load.
 */
package com.mibera.parisanasri.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.adapter.FactorAdapter;
import com.mibera.parisanasri.models.model.AllFactorResponse;
import com.mibera.parisanasri.models.model.FactorRequest;
import com.mibera.parisanasri.others.component.recycler.LoadMoreScrollListener;
import com.mibera.parisanasri.others.component.simplereycycleview.SimpleRecycleView;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.UserSession;

import java.util.ArrayList;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest.PostRequestBuilder;
import com.androidnetworking.common.Priority;
import com.google.gson.GsonBuilder;

public class FactorListFragment extends BaseFragment implements View.OnClickListener {
    SimpleRecycleView factorList;
    FactorAdapter adapter;
    /**
     * Page number sent with each request, kept as a string; FactorListCallback replaces it with
     * the server's page value, or with "" when that value is blank.
     */
    String page = "1";

    private void bindViews(View v) {
        //---------------------- all factor ----------
        factorList = (SimpleRecycleView) v.findViewById(R.id.rcl_all_factors);

    }

    public static FactorListFragment newInstance() {

        FactorListFragment fragment = new FactorListFragment();
        return fragment;
    }

    private void setupList() {
        // The adapter starts empty; FactorListCallback later fills it with setFactors or
        // addFactors.
        adapter = new FactorAdapter(new ArrayList<>(), getContext());
        factorList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        factorList.setAdapter(adapter);
        LoadMoreScrollListener scrollListener = new LoadMoreScrollListener();
        scrollListener.attach(factorList.getRecyclerView(), new FactorRefreshListener(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with a null parent, so layout params are set by hand to -1 in both
        // directions (MATCH_PARENT).
        View v = inflater.inflate(R.layout.fragment_all_factors, null);
        v.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));

        bindViews(v);
        // Calls the base class's showMessage with a fixed text before the list is set up or
        // loaded.
        showMessage("تراکنش های من");
        // setupList has to run before loadFactors, because the callback writes into the adapter it
        // creates.
        setupList();
        loadFactors();
        return v;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {


        }

    }

    /**
     * Builds the request from the session user's id, unique id and the current page, shows the
     * matching progress indicator, and posts it; the parsed AllFactorResponse goes to a new
     * FactorListCallback.
     */
    public void loadFactors() {

        FactorRequest factorRequest = new FactorRequest();
        factorRequest.setId(UserSession.getInstance().getUser().getId());
        factorRequest.setUid(UserSession.getInstance().getUser().getUniqueId());
        factorRequest.setPage(page);

        // Page "1" shows the full-list loading state; later pages only animate the bottom
        // progress, matching what FactorListCallback switches off.
        if (page.equals("1")) {
            factorList.setLoadingState(true);
        } else {
            factorList.animateBottomProgress(true);
        }
        Logger.log(new GsonBuilder().create().toJson(factorRequest));
        Logger.log(String.format("https://academy.example/%1$s", "api/accounting/transactionMobile"));
        PostRequestBuilder request = AndroidNetworking.post(String.format("https://academy.example/%1$s", "api/accounting/transactionMobile"));
        request.addApplicationJsonBody(factorRequest);
        request.setTag("ALL_FACTOR");
        request.setPriority(Priority.MEDIUM);
        request.build().getAsObject(AllFactorResponse.class, new FactorListCallback(this));

    }
}
