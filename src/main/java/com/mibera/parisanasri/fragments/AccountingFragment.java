/*
 * Runs the accounting screen: on creation it binds the views and asks the server only for the
 * balance, while each of four collapsible sections (unpaid invoices, all invoices, payouts, card
 * details) posts its own request each time it is expanded. Every request sends a JSON body built
 * from the session user's id and unique id, posts it with a tag and medium priority, and hands the
 * parsed response to a callback object built with this fragment. The package-private setters and
 * the static entry points are how results get back into the views. Other buttons replace the main
 * container with full-list screens or submit typed values.
 */
package com.mibera.parisanasri.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.mibera.parisanasri.ApplicationLoader;
import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.AllFactorResponse;
import com.mibera.parisanasri.models.model.BalanceResponse;
import com.mibera.parisanasri.models.model.CardInfoRequest;
import com.mibera.parisanasri.models.model.CheckOut;
import com.mibera.parisanasri.models.model.CheckOutRequest;
import com.mibera.parisanasri.models.model.CheckOutResponse;
import com.mibera.parisanasri.models.model.Factor;
import com.mibera.parisanasri.models.model.FactorRequest;
import com.mibera.parisanasri.models.model.GetCardResponse;
import com.mibera.parisanasri.models.model.Payment;
import com.mibera.parisanasri.models.model.PaymentGateWayResponse;
import com.mibera.parisanasri.models.model.ProfileRequest;
import com.mibera.parisanasri.models.model.SendInfoProductPayRequest;
import com.mibera.parisanasri.models.model.SendInfoProductPayResponse;
import com.mibera.parisanasri.models.model.UnpaidFactorResponse;
import com.mibera.parisanasri.others.component.ElhamEditText;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.UserSession;
import com.mibera.parisanasri.others.tools.Validator;
import com.mibera.parisanasri.adapter.CheckoutAdapter;
import com.mibera.parisanasri.adapter.FactorAdapter;
import com.mibera.parisanasri.adapter.UnpaidFactorAdapter;
import com.mibera.parisanasri.dialog.PaymentDialog;

import java.util.ArrayList;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest.PostRequestBuilder;
import com.androidnetworking.common.Priority;
import com.google.gson.GsonBuilder;

public class AccountingFragment extends BaseFragment implements View.OnClickListener, UnpaidFactorAdapter.OnFactorClickListener {
    /**
     * Page string sent by requestUnpaidFactors; package-private, so code elsewhere in the package
     * can change which page the next expansion asks for.
     */
    String unpaidPage = "1";
    /**
     * The page the server last replied with; the requests above keep asking for page "1".
     */
    String page;
    /**
     * Private and only read in requestAllFactors, so every all-invoice request from this class
     * asks for page "1".
     */
    private String allFactorPage = "1";
    TextView unpaidTotalText;
    /**
     * Their text is read only when the matching button is tapped, so each request carries whatever
     * is typed at that moment, empty text included.
     */
    private ElhamEditText cardNumberInput, shabaInput, poneyInput;
    private TextView balanceText, updateCardButton, allFactorTotalText, poneyButton, gatewayButton ;

    private RecyclerView unpaidRecycler, allFactorRecycler, paymentsRecycler;
    /**
     * Each adapter is replaced by a new one whenever its setter runs, so no list is appended to; a
     * second response replaces the first.
     */
    private UnpaidFactorAdapter unpaidAdapter;
    private FactorAdapter allFactorAdapter;
    private CheckoutAdapter checkoutAdapter;
    private ViewGroup unpaidFactorButton, allFactorButton, manageAccountButton, paymentAccountButton, moreFactorButton, moreUnpaidButton, morePaymentsButton ;
    /**
     * All four start collapsed in bindViews, so the first tap on a header expands its section and
     * triggers that section's fetch.
     */
    private ExpandableRelativeLayout expandUnpaid, expandAllFactor, expandManageAccount, expandPayments;
    /**
     * Each number pairs with one section: 1 unpaid invoices, 2 all invoices, 3 card management, 4
     * payouts; each down/up pair is kept so that exactly one of the two is visible.
     */
    private ImageView arrowDown1, arrowDown2, arrowDown3, arrowDown4, arrowUp1, arrowUp2, arrowUp4, arrowUp3;

    public static AccountingFragment newInstance() {
        return new AccountingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent drops the root's layout params from the XML, which is why
        // the next line sets MATCH_PARENT in both directions by hand.
        View v = inflater.inflate(R.layout.fragment_acounting, null);
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        bindViews(v);
        showMessage("حسابداری");
        // The balance is the only data fetched up front; every other section waits until its
        // header is tapped.
        requestBalance();
        return v;
    }

    private void bindViews(View v) {
        unpaidRecycler = (RecyclerView) v.findViewById(R.id.rcl_factors_unpaid);
        allFactorRecycler = (RecyclerView) v.findViewById(R.id.rcl_all_factor);
        expandUnpaid = (ExpandableRelativeLayout) v.findViewById(R.id.expand_unpaid_factor);
        expandAllFactor = (ExpandableRelativeLayout) v.findViewById(R.id.expand_all_factor);
        expandPayments = (ExpandableRelativeLayout) v.findViewById(R.id.expand_payments_acount);
        expandManageAccount = (ExpandableRelativeLayout) v.findViewById(R.id.expand_manage_acount);
        unpaidFactorButton = (ViewGroup) v.findViewById(R.id.btn_unpaid_factor);
        allFactorButton = (ViewGroup) v.findViewById(R.id.btn_all_factor);
        paymentsRecycler = (RecyclerView) v.findViewById(R.id.rcl_payments_acount);
        manageAccountButton = (ViewGroup) v.findViewById(R.id.btn_manage_acount);
        paymentAccountButton = (ViewGroup) v.findViewById(R.id.btn_payment_acount);
        allFactorTotalText = (TextView) v.findViewById(R.id.txt_total_allFactor);
        unpaidTotalText = (TextView) v.findViewById(R.id.txt_total_unpaidFactor);
        balanceText = (TextView) v.findViewById(R.id.my_mony);
        cardNumberInput = (ElhamEditText) v.findViewById(R.id.edt_card_num);
        shabaInput = (ElhamEditText) v.findViewById(R.id.edt_shaba);
        updateCardButton = (TextView) v.findViewById(R.id.btn_update_card_info);
        moreUnpaidButton = (ViewGroup) v.findViewById(R.id.btn_more_unpaid);
        morePaymentsButton = (ViewGroup) v.findViewById(R.id.btn_more_payments);
        moreFactorButton = (ViewGroup) v.findViewById(R.id.btn_more_factor);
        poneyInput=(ElhamEditText)v.findViewById(R.id.edt_poney);
        poneyButton = (TextView) v.findViewById(R.id.btn_poney);
        gatewayButton = (TextView) v.findViewById(R.id.add_gateWay);

        arrowDown1 = (ImageView) v.findViewById(R.id.ic_arrow1);
        arrowDown2 = (ImageView) v.findViewById(R.id.ic_arrow2);
        arrowDown3 = (ImageView) v.findViewById(R.id.ic_arrow3);
        arrowDown4 = (ImageView) v.findViewById(R.id.ic_arrow4);
        arrowUp3 = (ImageView) v.findViewById(R.id.ic_arrow_up3);
        arrowUp4 = (ImageView) v.findViewById(R.id.ic_arrow_up4);
        arrowUp1 = (ImageView) v.findViewById(R.id.ic_arrow_up1);
        arrowUp2 = (ImageView) v.findViewById(R.id.ic_arrow_up2);


        // Collapsing here makes isExpanded false, so onClick's first branch for each header is the
        // expand-and-fetch one.
        expandUnpaid.collapse();
        expandAllFactor.collapse();
        expandPayments.collapse();
        expandManageAccount.collapse();

        // Every clickable view shares this fragment as listener; onClick tells them apart by view
        // id.
        moreFactorButton.setOnClickListener(this);
        morePaymentsButton.setOnClickListener(this);
        moreUnpaidButton.setOnClickListener(this);
        unpaidFactorButton.setOnClickListener(this);
        allFactorButton.setOnClickListener(this);
        paymentAccountButton.setOnClickListener(this);
        manageAccountButton.setOnClickListener(this);
        updateCardButton.setOnClickListener(this);
        poneyButton.setOnClickListener(this);
        gatewayButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_unpaid_factor:
                // Collapsing only swaps the arrows; expanding also posts a fresh request, so
                // opening the section three times sends three requests and builds three adapters.
                if (expandUnpaid.isExpanded()) {
                    expandUnpaid.collapse();
                    arrowDown1.setVisibility(View.VISIBLE);
                    arrowUp1.setVisibility(View.GONE);
                } else {
                    expandUnpaid.expand();
                    arrowDown1.setVisibility(View.GONE);
                    arrowUp1.setVisibility(View.VISIBLE);
                    requestUnpaidFactors();
                }
                break;

            case R.id.btn_all_factor:
                if (expandAllFactor.isExpanded()) {
                    expandAllFactor.collapse();
                    arrowUp2.setVisibility(View.GONE);
                    arrowDown2.setVisibility(View.VISIBLE);
                } else {
                    expandAllFactor.expand();
                    arrowUp2.setVisibility(View.VISIBLE);
                    arrowDown2.setVisibility(View.GONE);
                    requestAllFactors();

                }
                break;
            // The payouts section uses arrow pair 4, not 3.
            case R.id.btn_payment_acount:
                if (expandPayments.isExpanded()) {
                    expandPayments.collapse();
                    arrowDown4.setVisibility(View.VISIBLE);
                    arrowUp4.setVisibility(View.GONE);
                } else {
                    expandPayments.expand();
                    arrowDown4.setVisibility(View.GONE);
                    arrowUp4.setVisibility(View.VISIBLE);
                    requestCheckout();
                }
                break;
            // Card management uses arrow pair 3; its data arrives as hints through setCardHints,
            // not as field text.
            case R.id.btn_manage_acount:
                if (expandManageAccount.isExpanded()) {
                    expandManageAccount.collapse();
                    arrowDown3.setVisibility(View.VISIBLE);
                    arrowUp3.setVisibility(View.GONE);
                } else {
                    expandManageAccount.expand();
                    arrowDown3.setVisibility(View.GONE);
                    arrowUp3.setVisibility(View.VISIBLE);
                    requestCardInfo();
                }
                break;
            case R.id.btn_update_card_info:
                requestUpdateCard();
                break;
            // The three "more" buttons swap the main container for a full-list fragment, each
            // under its own tag.
            case R.id.btn_more_payments:
                replaceFragment(getMainActivity().getSupportFragmentManager(), PaymentsFragment.newInstance(), "PaymentsFragment", R.id.main_container);
                break;
            case R.id.btn_more_factor:
                replaceFragment(getMainActivity().getSupportFragmentManager(), FactorListFragment.newInstance(), "AllFactorsFragment", R.id.main_container);
                break;
            case R.id.btn_more_unpaid:
                replaceFragment(getMainActivity().getSupportFragmentManager(), UnpaidFactorsFragment.newInstance(), "UnpaidFactorsFragment", R.id.main_container);
                break;
            case R.id.btn_poney:
                requestPoney();
                break;
            case R.id.add_gateWay:
                requestGateways();
                break;
        }
    }

    /**
     * Rows in the unpaid list report taps here through the listener set in setUnpaidFactors; the
     * body is empty, so a tap changes nothing.
     */
    @Override
    public void onFactorClick(Factor factor) {

    }

    void setBalance(String balance) {
        balanceText.setText(balance);
    }

    /**
     * A blank value leaves that field's current hint in place. The values go into hints, not text,
     * so requestUpdateCard sends only what the user types, an empty string if nothing.
     */
    void setCardHints(String cardNumber, String shaba) {
        if (!Validator.isBlank(shaba))
            shabaInput.setHint(shaba);
        if (!Validator.isBlank(cardNumber))
            cardNumberInput.setHint(cardNumber);
    }

    /**
     * Builds a vertical list with a new adapter on each call, replacing whatever the recycler
     * showed before.
     */
    void setAllFactors(ArrayList<Factor> factors) {
        allFactorAdapter = new FactorAdapter(factors, getContext());
        allFactorRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        allFactorRecycler.setAdapter(allFactorAdapter);
    }

    void setFactorCount(int count) {
        // The count is spliced into a fixed Persian sentence; for example 7 appears as the number
        // inside that sentence.
        allFactorTotalText.setText("تاکنون " + count + " فاکتور موفق داشته اید :");
    }

    /**
     * The click listener is set after the adapter is attached, so rows route taps to
     * onFactorClick.
     */
    void setUnpaidFactors(ArrayList<Factor> factors) {
        unpaidAdapter = new UnpaidFactorAdapter(factors, getContext());
        unpaidRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        unpaidRecycler.setAdapter(unpaidAdapter);
        unpaidAdapter.setOnFactorClickListener(this);
    }

    void setCheckouts(ArrayList<CheckOut> checkouts) {
        checkoutAdapter = new CheckoutAdapter(checkouts, getContext());
        paymentsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        paymentsRecycler.setAdapter(checkoutAdapter);
    }

    /**
     * Static entry points so the callback classes in this package can reach the private methods.
     */
    static void openUrl(AccountingFragment fragment, String url) {
        fragment.openUrl(url);
    }

    static void showPaymentDialog(AccountingFragment fragment, ArrayList<Payment> payments) {
        fragment.showPaymentDialog(payments);
    }

    private void openUrl(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    /**
     * Builds the amount-entry dialog with the gateway list; confirm and cancel each get a listener
     * holding this fragment.
     */
    private void showPaymentDialog(ArrayList<Payment> payments) {
        PaymentDialog dialog = new PaymentDialog(getContext());
        dialog.setTitle("سارا احمدی");
        dialog.setInputTitle("مبلغ مورد نظر");
        dialog.setInputHint("مبلغ به تومان وارد شود..");
        dialog.setPayments(payments);
        dialog.setOkButton("تایید", new PaymentConfirmListener(this));
        dialog.setCancelButton("انصراف", new PaymentCancelListener(this));
        // The dialog is shown 230 ms later on the main handler, through ShowDialogRunnable, rather
        // than right away.
        ApplicationLoader.mainHandler.postDelayed(new ShowDialogRunnable(this, dialog), 230);
    }

    /**
     * amount must be a plain decimal integer: Integer.parseInt throws for empty text, letters or
     * values above 2147483647, before any request is built. For example "50000" is sent as price
     * 50000 with payId as the pay type.
     */
    void requestAddMoney(String amount, int payId) {
        SendInfoProductPayRequest request = new SendInfoProductPayRequest();
        request.setId(UserSession.getInstance().getUser().getId());
        request.setUid(UserSession.getInstance().getUser().getUniqueId());
        request.setPayType(payId);
        request.setPrice(Integer.parseInt(amount));
        // The JSON body and the target URL are both written to the log before the post.
        Logger.log(new GsonBuilder().create().toJson(request));
        Logger.log(String.format("https://courses.example/%1$s", "api/accounting/addmoneyMobile"));
        PostRequestBuilder postRequest = AndroidNetworking.post(String.format("https://courses.example/%1$s", "api/accounting/addmoneyMobile"));
        postRequest.addApplicationJsonBody(request);
        postRequest.setTag("TAG_ADD_MONEY");
        postRequest.setPriority(Priority.MEDIUM);
        postRequest.build().getAsObject(SendInfoProductPayResponse.class, new SendInfoCallback(this));
    }

    /**
     * Asks for page allFactorPage of all invoices; AllFactorCallback gets the parsed
     * AllFactorResponse.
     */
    public void requestAllFactors() {
        FactorRequest allFactorRequest = new FactorRequest();
        allFactorRequest.setId(UserSession.getInstance().getUser().getId());
        allFactorRequest.setUid(UserSession.getInstance().getUser().getUniqueId());
        allFactorRequest.setPage(allFactorPage);
        PostRequestBuilder request = AndroidNetworking.post(String.format("https://courses.example/%1$s", "api/accounting/transactionMobile"));
        request.addApplicationJsonBody(allFactorRequest);
        request.setTag("ALL_FACTOR");
        request.setPriority(Priority.MEDIUM);
        request.build().getAsObject(AllFactorResponse.class, new AllFactorCallback(this));
    }

    /**
     * The payout list request has no page field, unlike the two invoice requests.
     */
    public void requestCheckout() {
        CheckOutRequest requestBody = new CheckOutRequest();
        requestBody.setId(UserSession.getInstance().getUser().getId());
        requestBody.setUid(UserSession.getInstance().getUser().getUniqueId());
        PostRequestBuilder request = AndroidNetworking.post(String.format("https://courses.example/%1$s", "api/accounting/checkOutMobile"));
        request.addApplicationJsonBody(requestBody);
        request.setTag("CHECKOUT_FACTOR");
        request.setPriority(Priority.MEDIUM);
        request.build().getAsObject(CheckOutResponse.class, new CheckOutCallback(this));

    }

    /**
     * Same shape as requestAllFactors but with unpaidPage and its own endpoint, tag and callback.
     */
    public void requestUnpaidFactors() {
        FactorRequest unpaidFactorRequest = new FactorRequest();
        unpaidFactorRequest.setId(UserSession.getInstance().getUser().getId());
        unpaidFactorRequest.setUid(UserSession.getInstance().getUser().getUniqueId());
        unpaidFactorRequest.setPage(unpaidPage);
        PostRequestBuilder request = AndroidNetworking.post(String.format("https://courses.example/%1$s", "api/accounting/unPaidMobile"));
        request.addApplicationJsonBody(unpaidFactorRequest);
        request.setTag("UNPAID_FACTOR");
        request.setPriority(Priority.MEDIUM);
        request.build().getAsObject(UnpaidFactorResponse.class, new AccountingUnpaidFactorCallback(this));
    }

    /**
     * Sent once from onCreateView; the body is logged before posting and BalanceCallback receives
     * the response.
     */
    private void requestBalance() {
        ProfileRequest requestBody = new ProfileRequest();
        requestBody.setId(UserSession.getInstance().getUser().getId());
        requestBody.setUid(UserSession.getInstance().getUser().getUniqueId());
        Logger.log(new GsonBuilder().create().toJson(requestBody));
        PostRequestBuilder request = AndroidNetworking.post(String.format("https://courses.example/%1$s", "api/accounting/balance"));
        request.addApplicationJsonBody(requestBody);
        request.setTag("BALANCCE");
        request.setPriority(Priority.MEDIUM);
        request.build().getAsObject(BalanceResponse.class, new BalanceCallback(this));


    }

    /**
     * Sent each time card management is expanded; the parsed GetCardResponse goes to
     * GetCardCallback.
     */
    private void requestCardInfo() {
        ProfileRequest requestBody = new ProfileRequest();
        requestBody.setId(UserSession.getInstance().getUser().getId());
        requestBody.setUid(UserSession.getInstance().getUser().getUniqueId());
        PostRequestBuilder postRequest = AndroidNetworking.post(String.format("https://courses.example/%1$s", "api/accounting/getcardMobile"));
        postRequest.addApplicationJsonBody(requestBody);
        postRequest.setTag("TAG_GET_CARD_INFO");
        postRequest.setPriority(Priority.MEDIUM);
        postRequest.build().getAsObject(GetCardResponse.class, new GetCardCallback(this));

    }

    /**
     * Shows the loading indicator first, then posts with no JSON body at all, unlike every other
     * request here; PaymentCallback receives the gateway list.
     */
    private void requestGateways() {
        getMainActivity().showLoading(false);
        Logger.log(String.format("https://courses.example/%1$s", "api/accounting/bankList"));
        PostRequestBuilder postRequest = AndroidNetworking.post(String.format("https://courses.example/%1$s", "api/accounting/bankList"));
        postRequest.setTag("TAG_GET_GATEWAY");
        postRequest.setPriority(Priority.MEDIUM);
        postRequest.build().getAsObject(PaymentGateWayResponse.class, new PaymentCallback(this));
    }

    /**
     * Sends whatever is in the two fields, possibly empty. The reply is parsed as GetCardResponse,
     * the same type as the card lookup, but goes to CardDetailCallback instead.
     */
    private void requestUpdateCard() {
        CardInfoRequest requestBody = new CardInfoRequest();
        requestBody.setId(UserSession.getInstance().getUser().getId());
        requestBody.setUid(UserSession.getInstance().getUser().getUniqueId());
        requestBody.setNumber(cardNumberInput.getText().toString());
        requestBody.setShaba(shabaInput.getText().toString());
        PostRequestBuilder postRequest = AndroidNetworking.post(String.format("https://courses.example/%1$s", "api/accounting/updatecardMobile"));
        postRequest.addApplicationJsonBody(requestBody);
        postRequest.setTag("TAG_UPDATE_CARD_INFO");
        postRequest.setPriority(Priority.MEDIUM);
        postRequest.build().getAsObject(GetCardResponse.class, new CardDetailCallback(this));

    }
    /**
     * Reuses CheckOutRequest with its money field set from the typed text, sent as a string
     * without parsing; the reply goes to CheckOutSuccessCallback rather than the payout list's
     * callback.
     */
    public void requestPoney(){
        CheckOutRequest requestBody = new CheckOutRequest();
        requestBody.setId(UserSession.getInstance().getUser().getId());
        requestBody.setUid(UserSession.getInstance().getUser().getUniqueId());
        requestBody.setMoney(poneyInput.getText().toString());
        PostRequestBuilder postRequest = AndroidNetworking.post(String.format("https://courses.example/%1$s", "api/accounting/addponyMobile"));
        postRequest.addApplicationJsonBody(requestBody);
        postRequest.setTag("TAG_POST_PONEY");
        postRequest.setPriority(Priority.MEDIUM);
        postRequest.build().getAsObject(CheckOutResponse.class, new CheckOutSuccessCallback(this));
    }
}
