/*
 * Lists a seminar's tickets and lets the user set a count for each one. The buy button then sends
 * one add-to-basket request for each ticket with a positive count and moves to the basket screen.
 * Counts live on the Ticket objects themselves through onCountSelected, and onClick reads them
 * back from the same list.
 */
package com.mibera.parisanasri.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.BasketRequest;
import com.mibera.parisanasri.models.model.ErrorFile;
import com.mibera.parisanasri.models.model.Ticket;
import com.mibera.parisanasri.others.component.simplereycycleview.SimpleRecycleView;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.UserSession;
import com.mibera.parisanasri.others.tools.Validator;
import com.mibera.parisanasri.adapter.TicketAdapter;

import java.util.ArrayList;

public class TicketFragment extends BaseFragment implements TicketAdapter.TicketCountListener, View.OnClickListener {

    //region variables
    private SimpleRecycleView ticketList;
    //endRegion

    //region variables
    private ArrayList<Ticket> tickets;
    private BasketFragment basketFragment;
    private ViewGroup buyButton;

    /**
     * Kept as a field between clicks, so onClick clears it after a pass that sends requests.
     */
    private int selectedCount = 0;
    //endRegion

    //region constructor
    public static TicketFragment newInstance(ArrayList<Ticket> tickets) {

        TicketFragment fragment = new TicketFragment();
        // The list is set directly on the instance, and onClick reads its size without a null
        // check.
        fragment.tickets = tickets;

        return fragment;
    }
    //endRegion

    //region bind views
    private void bindViews(View v) {
        ticketList = (SimpleRecycleView) v.findViewById(R.id.rcl_ticket);
        buyButton = (ViewGroup) v.findViewById(R.id.btn_buy_tickets);
        // The button is wired before setupList runs, so it responds even when the list shows the
        // no-results message.
        buyButton.setOnClickListener(this);
    }
    //endRegion

    //region setup list
    private void setupList() {
        // With an empty list no counts can be chosen, so a buy tap ends at the select-ticket
        // alert.
        if (Validator.isEmptyList(tickets)) {
            ticketList.showMessage(ResourceUtils.getString(getContext(), R.string.no_results_found));
            return;
        }

        TicketAdapter adapter = new TicketAdapter(getContext(), tickets);
        ticketList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ticketList.setAdapter(adapter);
        // The adapter reports each picked count through onCountSelected.
        adapter.setListener(this);

    }
    //endRegion

    //region lifecycle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_seminar_ticket, null);

        v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        bindViews(v);

        setupList();

        return v;
    }

    public void addToBasket(int id, int type, String quantity) {
        // Each call reads the current user from UserSession, so a user must be present. Platform
        // is fixed to android and confirm to -1.
        BasketRequest basketRequest = new BasketRequest();
        basketRequest.setUid(UserSession.getInstance().getUser().getId());
        basketRequest.setUuid(UserSession.getInstance().getUser().getUniqueId());
        basketRequest.setPlatform("android");
        basketRequest.setQuantity(quantity);
        basketRequest.setConfirm(-1);
        basketRequest.setId(id); //product id
        basketRequest.setType(type); //5 is ticket

        Logger.log(new com.google.gson.GsonBuilder().create().toJson(basketRequest));
        Logger.log(String.format("https://app-backend.example/%1$s", "api/cart/addToCartMobile"));
        // Posts the request as a JSON body at medium priority under the GET_MY_SUBSCRIPTION tag.
        com.androidnetworking.common.ANRequest.PostRequestBuilder r = com.androidnetworking.AndroidNetworking.post(String.format("https://app-backend.example/%1$s", "api/cart/addToCartMobile"));
        r.addApplicationJsonBody(basketRequest);
        r.setTag("GET_MY_SUBSCRIPTION");
        r.setPriority(com.androidnetworking.common.Priority.MEDIUM);
        // The reply is parsed as ErrorFile and handled by TicketAddToBasketCallback.
        r.build().getAsObject(ErrorFile.class, new TicketAddToBasketCallback(this));
    }

    @Override
    public void onCountSelected(Ticket model, Integer count) {
        // Stores the count on the ticket itself, and onClick reads it back through getRes.
        model.setRes(count);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_buy_tickets) {
            Logger.log(String.valueOf(tickets.size()));
            // selectedCount ends above zero only when at least one ticket has a positive count,
            // and the check below relies on nothing more.
            for (int x = 0; x < tickets.size(); x++) {
                for (int xx = 0; xx < tickets.get(x).getRes(); xx++) {
                    selectedCount += tickets.get(x).getRes();
                }
            }

            if (selectedCount == 0) {
                showAlert(ResourceUtils.getString(getContext(), R.string.txt_select_ticket), true);
                return;
            }

            for (int x = 0; x < tickets.size(); x++) {
                if (tickets.get(x).getRes() > 0) {
                    // Ticket ids are strings parsed to int, so a non-numeric id throws
                    // NumberFormatException here. The quantity is sent as the count's text, so a
                    // count of 3 becomes "3".
                    addToBasket(Integer.parseInt(tickets.get(x).getId()), 5, String.valueOf(tickets.get(x).getRes()));
                }
            }

            selectedCount = 0;
            // The success alert appears as soon as the requests are queued, before any reply
            // arrives.
            showAlert(ResourceUtils.getString(getContext(), R.string.txt_success_add_basket), true);

            // After queueing one request per chosen ticket, carrying its count, the basket screen
            // replaces this one.
            basketFragment = BasketFragment.newInstance();
            replaceFragment(getActivity().getSupportFragmentManager(), basketFragment, "BasketFragment", R.id.container_base);
        }
    }
//endRegion
}
