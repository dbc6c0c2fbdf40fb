/*
 * Lists subscription periods and adds the chosen one to the cart. onCreateView binds the views and
 * calls loadSubscriptions, whose OfferSubscriptionCallback fills the list through setDays and
 * setDescription. Tapping a day calls addToBasket and at once replaces container_base with the
 * basket screen; AddBasketCallback reports the cart result later. The back image hands off to the
 * activity's back handling.
 */
package com.mibera.parisanasri.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.BasketRequest;
import com.mibera.parisanasri.models.model.Day;
import com.mibera.parisanasri.models.model.ErrorFile;
import com.mibera.parisanasri.models.model.OfferSubscriptionResponse;
import com.mibera.parisanasri.others.component.simplereycycleview.SimpleRecycleView;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.UserSession;
import com.mibera.parisanasri.adapter.DayAdapter;

import java.util.ArrayList;

import com.androidnetworking.common.ANRequest.PostRequestBuilder;
import com.androidnetworking.common.Priority;
import com.google.gson.GsonBuilder;

public class OfferSubscriptionFragment extends BaseFragment implements DayAdapter.OnDayClickListener, View.OnClickListener {

    private SimpleRecycleView offerRecycler;
    private BasketFragment basketFragment;

    private DayAdapter offerAdapter;
    private TextView descriptionText;
    private ImageView backButton;

    /**
     * Builds a new adapter on each call and registers this fragment as its listener, so taps reach
     * onDayClick.
     */
    void setDays(ArrayList<Day> days) {
        offerAdapter = new DayAdapter(getContext(), days);
        offerAdapter.setListener(this);
        offerRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        offerRecycler.setAdapter(offerAdapter);

    }

    private void bindViews(View rootView) {
        offerRecycler = (SimpleRecycleView) rootView.findViewById(R.id.rcl_offer_subscription);
        descriptionText = (TextView) rootView.findViewById(R.id.txt_desc_subs);
        backButton = (ImageView) rootView.findViewById(R.id.img_back);
        // The basket screen is created once per view binding and reused for every day tap.
        basketFragment = basketFragment.newInstance();
        backButton.setOnClickListener(this);

    }

    void setDescription(String description) {
        descriptionText.setText(description);
    }

    public static OfferSubscriptionFragment newInstance() {
        return new OfferSubscriptionFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_offer_subscription, null);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        bindViews(rootView);
        loadSubscriptions();
        return rootView;
    }

    /**
     * Builds the cart body from the session user: uid is the numeric user id, uuid the unique id,
     * quantity the period text and confirm -1, while id and type come from the caller. The reply
     * is handled by AddBasketCallback.
     */
    public void addToBasket(int id, int type, String days) {

        final BasketRequest basketRequest = new BasketRequest();
        basketRequest.setUid(UserSession.getInstance().getUser().getId());
        basketRequest.setUuid(UserSession.getInstance().getUser().getUniqueId());
        basketRequest.setPlatform("android");
        basketRequest.setQuantity(days);
        basketRequest.setConfirm(-1);
        basketRequest.setId(id);
        basketRequest.setType(type);
        Logger.log(new GsonBuilder().create().toJson(basketRequest));
        Logger.log(String.format("https://academy.example/%1$s", "api/cart/addToCartMobile"));
        final PostRequestBuilder req = com.androidnetworking.AndroidNetworking.post(String.format("https://academy.example/%1$s"
                , "api/cart/addToCartMobile"));
        req.addApplicationJsonBody(basketRequest);
        req.setTag("GET_MY_SUBSCRIPTION");
        req.setPriority(Priority.MEDIUM);
        req.build().getAsObject(ErrorFile.class, new AddBasketCallback(this));
    }





    @Override
    public void onDayClick(Day day) {
        // Item id 1 and type 3 are the same for every tap; only the period text changes with the
        // tapped day.
        addToBasket(1, 3, day.getPeriod());

        // The basket screen replaces the container right away without waiting for the add-to-cart
        // reply, so that reply's alert arrives after the switch.
        replaceFragment(getFragmentManager(),basketFragment,"BasketFragment", R.id.container_base);

    }

    public void loadSubscriptions() {
        Logger.log(String.format("https://academy.example/%1$s", "api/subscription/indexMobile"));
        final PostRequestBuilder req = com.androidnetworking.AndroidNetworking.post(String.format("https://academy.example/%1$s","api/subscription/indexMobile"));
        req.setTag("GET_SUBSCRIPTION ");
        req.setPriority(Priority.MEDIUM);
        req.build().getAsObject(OfferSubscriptionResponse.class, new OfferSubscriptionCallback(this));

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back image is handled; any other clicked view is ignored.
        if (id == R.id.img_back) {
            getMainActivity().onBackPressed();
            return;
        }
    }
}
