/*
 * Shows the signed-in user's subscriptions and leads to the offer screen. onCreateView binds the
 * list, sets the title and calls loadSubscriptions, which posts the user's ids.
 * MySubscriptionCallback later passes a successful list to showSubscriptions. Tapping any
 * subscription swaps in the single OfferSubscriptionFragment that was created during binding.
 */
package com.mibera.parisanasri.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.MySubscriptionRequest;
import com.mibera.parisanasri.models.model.MySubscriptionResponse;
import com.mibera.parisanasri.models.model.UserSubscription;
import com.mibera.parisanasri.others.component.simplereycycleview.SimpleRecycleView;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.UserSession;
import com.mibera.parisanasri.adapter.SubscriptionAdapter;

import java.util.ArrayList;

public class MySubscriptionFragment extends BaseFragment implements SubscriptionAdapter.OnSubscriptionClickListener {

    private SimpleRecycleView subscriptionsView;

    /**
     * Created once per view binding and reused on every click, so every tapped subscription opens
     * the same instance.
     */
    private OfferSubscriptionFragment offerFragment;

    private SubscriptionAdapter subscriptionAdapter;

    /**
     * Builds a new adapter for each reply, registers this fragment for clicks and uses a default
     * vertical layout.
     */
    void showSubscriptions(ArrayList<UserSubscription> mySubscriptions) {

        subscriptionAdapter = new SubscriptionAdapter(getContext(), mySubscriptions);
        subscriptionAdapter.setListener(this);
        subscriptionsView.setLayoutManager(new LinearLayoutManager(getContext()));
        subscriptionsView.setAdapter(subscriptionAdapter);

    }


    private void bindViews(View v) {
        subscriptionsView = (SimpleRecycleView) v.findViewById(R.id.rcl_my_subscription);

        // Created here rather than on click, so a new one is made each time the view is rebuilt.
        offerFragment = OfferSubscriptionFragment.newInstance();
    }

    public static MySubscriptionFragment newInstance() {
        MySubscriptionFragment fragment = new MySubscriptionFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_my_subscription, null);
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        bindViews(v);
        showMessage("اشتراک های من");
        loadSubscriptions();
        return v;
    }

    @Override
    public void onSubscriptionClick(UserSubscription userSubscription) {
        // The tapped userSubscription is not passed on; the offer screen replaces whatever is in
        // container_base.
        replaceFragment(getFragmentManager(), offerFragment, "OfferSubscriptionFragment", R.id.container_base);
    }

    /**
     * Needs a signed-in user in UserSession. Both ids go out as a JSON body, and
     * MySubscriptionCallback handles the reply and closes the activity's progress dialog.
     */
    public void loadSubscriptions() {

        MySubscriptionRequest mParam = new MySubscriptionRequest();
        mParam.setId(UserSession.getInstance().getUser().getId());
        mParam.setUid(UserSession.getInstance().getUser().getUniqueId());
        Logger.log(new com.google.gson.GsonBuilder().create().toJson(mParam));
        Logger.log(String.format("https://courses.example/%1$s", "api/subscription/myMobile"));

        com.androidnetworking.common.ANRequest.PostRequestBuilder builder = com.androidnetworking.AndroidNetworking.post(String.format("https://courses.example/%1$s", "api/subscription/myMobile"));
        builder.addApplicationJsonBody(mParam);
        builder.setTag("GET_MY_SUBSCRIPTION");
        builder.setPriority(com.androidnetworking.common.Priority.MEDIUM);
        builder.build().getAsObject(MySubscriptionResponse.class, new MySubscriptionCallback(this));
    }
}
