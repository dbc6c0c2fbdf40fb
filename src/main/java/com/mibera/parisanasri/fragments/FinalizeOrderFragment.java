/*
 * Checkout screen that shows the order's prices, loads the payment gateways from the bankList
 * endpoint into a two-column grid and sends the chosen one to the paynow endpoint. onCreateView
 * binds the views, shows the prices and starts the gateway request, whose reply goes to
 * OrderGatewayCallback; showGateways fills the grid once a list is available. The continue button
 * calls submitPayment, which needs that grid's adapter, and PayRequestCallback then opens the
 * returned payment link through openLink. The back button hands control to the main activity's
 * back handling.
 */
package com.mibera.parisanasri.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Payment;
import com.mibera.parisanasri.models.model.PaymentGateWayResponse;
import com.mibera.parisanasri.models.model.SendInfoProductPayRequest;
import com.mibera.parisanasri.models.model.SendInfoProductPayResponse;
import com.mibera.parisanasri.others.component.simplereycycleview.SimpleRecycleView;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.UserSession;
import com.mibera.parisanasri.others.tools.Validator;
import com.mibera.parisanasri.adapter.PaymentAdapter;

import java.util.ArrayList;

public class FinalizeOrderFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Sent as the address id in the paynow request.
     */
    private int addressId;
    private String totalPrice;
    private String yourPrice;
    private String increasePrice;
    private String discountPrice;
    private TextView totalPriceView;
    private TextView yourPriceView;
    private TextView increasePriceView;
    SimpleRecycleView gatewayList;
    private FloatingActionButton continueButton;
    private ImageView backButton;
    private PaymentAdapter gatewayAdapter;


    /**
     * The values go straight into the new instance's fields, with no arguments Bundle, and are
     * read later by showPrices and submitPayment.
     */
    public static FinalizeOrderFragment newInstance(String totalPrice, String yourPrice, String increasePrice, String discountPrice, int addressId) {

        final FinalizeOrderFragment fragment = new FinalizeOrderFragment();
        fragment.totalPrice = totalPrice;
        fragment.yourPrice = yourPrice;
        fragment.increasePrice = increasePrice;
        fragment.discountPrice = discountPrice;
        fragment.addressId = addressId;
        return fragment;
    }

    /**
     * The first gateway is marked checked so getCheckedPayment has an answer before any tap. The
     * list must hold at least one entry, since get(0) on an empty list throws.
     */
    void showGateways(ArrayList<Payment> paymentList) {
        paymentList.get(0).setChecked(true);
        gatewayAdapter = new PaymentAdapter(paymentList, getContext());
        gatewayList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        gatewayList.setAdapter(gatewayAdapter);
    }

    /**
     * Both clickable views share this fragment as their listener, and onClick tells them apart by
     * view id.
     */
    private void bindViews(View view) {
        totalPriceView = (TextView) view.findViewById(R.id.txt_total_price);
        yourPriceView = (TextView) view.findViewById(R.id.txt_your_price);
        increasePriceView = (TextView) view.findViewById(R.id.txt_increase_price);
        gatewayList = (SimpleRecycleView) view.findViewById(R.id.rcl_payment_gateway);
        continueButton = (FloatingActionButton) view.findViewById(R.id.btn_continue);
        backButton = (ImageView) view.findViewById(R.id.img_back);

        backButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);

    }

    void openLink(String url) {

        // Links without a scheme are opened over http
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void loadGateways() {

        // The loading state is turned on here, before the request is sent.
        gatewayList.setLoadingState(true);
        Logger.log(String.format("https://courses.example/%1$s",
                "api/accounting/bankList"));

        final com.androidnetworking.common.ANRequest.PostRequestBuilder builder = com.androidnetworking.AndroidNetworking.post(String.format("https://courses.example/%1$s",
                "api/accounting/bankList"));
        // The tag names this request in the networking library, which can cancel requests by tag.
        builder.setTag("TAG_GET_GATEWAY");
        builder.setPriority(com.androidnetworking.common.Priority.MEDIUM);
        // The reply is parsed into PaymentGateWayResponse and handed to OrderGatewayCallback,
        // which holds this fragment.
        builder.build().getAsObject(PaymentGateWayResponse.class, new OrderGatewayCallback(this));
    }


    /**
     * Each price gets the toman suffix with no space between them, so 120000 is shown as
     * 120000تومان.
     */
    private void showPrices() {
        totalPriceView.setText(String.format("%s" + "تومان", totalPrice));
        yourPriceView.setText(String.format("%s" + "تومان", yourPrice));
        increasePriceView.setText(String.format("%s" + "تومان", increasePrice));
    }


    /**
     * Builds the paynow request from the session user and the checked gateway; a tap before
     * showGateways has set gatewayAdapter sends nothing.
     */
    private void submitPayment() {
        if (gatewayAdapter == null) return;

        final SendInfoProductPayRequest request = new SendInfoProductPayRequest();
        // A logged-in user must be in the session, because both the id and the unique id come from
        // it.
        request.setId(UserSession.getInstance().getUser().getId());
        request.setUid(UserSession.getInstance().getUser().getUniqueId());
        // payType is the id of the gateway checked in the adapter, which is the first one unless
        // the user picked another.
        request.setPayType(gatewayAdapter.getCheckedPayment().getId());

        if (!Validator.isBlank(String.valueOf(addressId)))
            request.setAddressId(addressId);

        Logger.log(new com.google.gson.GsonBuilder().create().toJson(request));
        Logger.log(String.format("https://courses.example/%1$s",
                "api/cart/paynow"));

        com.androidnetworking.common.ANRequest.PostRequestBuilder builder = com.androidnetworking.AndroidNetworking.post(String.format("https://courses.example/%1$s",
                "api/cart/paynow"));
        // The request object is serialized as the JSON body.
        builder.addApplicationJsonBody(request);
        builder.setTag("TAG_SEND_INFO_PRODUCT");
        builder.setPriority(com.androidnetworking.common.Priority.MEDIUM);
        // PayRequestCallback receives the parsed reply and opens its payment link.
        builder.build().getAsObject(SendInfoProductPayResponse.class, new PayRequestCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so its layout params are set by hand to fill the
        // container.
        final View view = inflater.inflate(R.layout.fragment_finalize_oreder, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The views must be bound before showPrices and loadGateways, which write to them.
        bindViews(view);
        showPrices();
        loadGateways();

        return view;
    }

    @Override
    public void onClick(View v) {

        // Only the continue and back views are registered, so any other id passes through without
        // action.
        switch (v.getId()) {
            case R.id.btn_continue:
                submitPayment();
                break;

            case R.id.img_back:
                getMainActivity().onBackPressed();
                break;
        }
    }
}
