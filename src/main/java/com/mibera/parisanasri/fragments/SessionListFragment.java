/*
 * Shows the episodes of one course that the caller passes in, with no network load for the list
 * itself. newInstance stores the episode list and Course in fields. During onCreateView, setupList
 * either shows a no-results message or builds an EpisodeAdapter with this fragment as its
 * listener. A play tap opens an EpisodeDetailFragment for that episode and course. A buy tap posts
 * an add-to-cart request and opens BasketFragment in container_base.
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
import com.mibera.parisanasri.adapter.EpisodeAdapter;
import com.mibera.parisanasri.models.model.BasketRequest;
import com.mibera.parisanasri.models.model.Course;
import com.mibera.parisanasri.models.model.Episode;
import com.mibera.parisanasri.models.model.ErrorFile;
import com.mibera.parisanasri.others.component.simplereycycleview.SimpleRecycleView;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.UserSession;
import com.mibera.parisanasri.others.tools.Validator;

import java.util.ArrayList;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest.PostRequestBuilder;
import com.androidnetworking.common.Priority;

public class SessionListFragment extends BaseFragment implements EpisodeAdapter.EpisodeClickListener {
    private SimpleRecycleView sessionRecycler;
    private ArrayList<Episode> episodes;
    private Course course;
    private EpisodeAdapter adapter;
    private EpisodeDetailFragment detailFragment;
    private BasketFragment basketFragment;

    /**
     * Episodes and course are set straight on fields rather than passed as fragment arguments;
     * setupList reads them during onCreateView.
     */
    public static SessionListFragment newInstance(ArrayList<Episode> episodes, Course course) {

        SessionListFragment fragment = new SessionListFragment();
        fragment.episodes = episodes;
        fragment.course = course;


        return fragment;
    }

    private void bindViews(View v) {
        sessionRecycler = (SimpleRecycleView) v.findViewById(R.id.rcl_course_session);
    }

    private void setupList() {

        // When Validator.isEmptyList is true, only the no-results text is shown and adapter stays
        // null, so no click listener is ever attached.
        if (Validator.isEmptyList(episodes)) {
            sessionRecycler.showMessage(ResourceUtils.getString(getContext(), R.string.no_results_found));

        } else {
            adapter = new EpisodeAdapter(getContext(), episodes, course);
            sessionRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            sessionRecycler.setAdapter(adapter);
            // With this fragment as listener, episode taps route to onPlayClick and onBuyClick.
            adapter.setListener(this);

        }


    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sesion_course, null);
        v.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));

        bindViews(v);
        setupList();

        return v;
    }

    @Override
    public void onPlayClick(Episode episode) {

        // The episode id goes to the detail fragment as returned by getId, while addToBasket needs
        // the same id parsed to an int.
        detailFragment = EpisodeDetailFragment.newInstance(episode.getId(), course);
        replaceFragment(getActivity().getSupportFragmentManager(), detailFragment, "DetailPartSessionFragment", R.id.container_base);


    }

    /**
     * Sends an add-to-cart request for item id of the given type, with quantity 1, for the current
     * session user. The result goes to SessionAddToBasketCallback.
     */
    public void addToBasket(int id, int type) {

        BasketRequest basketRequest = new BasketRequest();
        // Here uid carries the user's id and uuid the unique id, a different field pairing from
        // the id/uid pair used by the list requests.
        basketRequest.setUid(UserSession.getInstance().getUser().getId());
        basketRequest.setUuid(UserSession.getInstance().getUser().getUniqueId());
        basketRequest.setPlatform("android");
        // Quantity is sent as the string "1" and confirm as -1; the item itself is identified only
        // by id and type.
        basketRequest.setQuantity("1");
        basketRequest.setConfirm(-1);
        basketRequest.setId(id);
        basketRequest.setType(type);

        PostRequestBuilder request = AndroidNetworking.post(String.format("https://academy.example/%1$s", "api/cart/addToCartMobile"));
        request.addApplicationJsonBody(basketRequest);
        request.setTag("GET_MY_SUBSCRIPTION");
        request.setPriority(Priority.MEDIUM);
        // The add-to-cart reply is parsed as ErrorFile and handled by SessionAddToBasketCallback,
        // which gets this fragment.
        request.build().getAsObject(ErrorFile.class, new SessionAddToBasketCallback(this));

    }

    @Override
    public void onBuyClick(Episode episode) {

        // Passes type 2 for the episode; Integer.parseInt throws NumberFormatException if the
        // episode id is not a plain integer, before any request is sent.
        addToBasket(Integer.parseInt(episode.getId()), 2);
        // The basket screen opens right after the request is queued, without waiting for
        // SessionAddToBasketCallback to report the result.
        basketFragment = BasketFragment.newInstance();
        replaceFragment(getActivity().getSupportFragmentManager(), basketFragment, "BasketFragment", R.id.container_base);
    }


}
