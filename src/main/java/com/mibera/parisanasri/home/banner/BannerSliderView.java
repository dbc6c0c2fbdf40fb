/*
 * Home-screen view that inflates a slider layout, fetches a banner list for the link in its
 * ViewModel and fills an auto-cycling slider when the response arrives. Construction starts the
 * GET request, and BannerResponseListener then calls setupBanners, which installs the adapter, the
 * image binder and the click listener. Clicks on a slide go to the OnBannerSelectedListener set by
 * setListener.
 */
package com.mibera.parisanasri.home.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.listeners.OnBannerSelectedListener;
import com.mibera.parisanasri.models.model.Banner;
import com.mibera.parisanasri.models.model.BannerResponse;
import com.mibera.parisanasri.models.model.ViewModel;
import com.mibera.parisanasri.others.component.bannerslider.Slider;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.Validator;
import com.mibera.parisanasri.adapter.BannerAdapter;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

public class BannerSliderView extends LinearLayout implements View.OnClickListener {

    /**
     * Package-visible so BannerImageBinder can hand it to Glide.
     */
    Context context;
    private Slider slider;
    private TextView titleView;
    OnBannerSelectedListener listener;

    public BannerSliderView(Context context, ViewModel viewModel) {
        super(context);
        initView(context, viewModel);
    }


    private void bindViews() {
        slider = (Slider) findViewById(R.id.slider);
        titleView = (TextView) findViewById(R.id.txt_title);


        // The title is hidden here, and nothing in this class shows it again.
        titleView.setVisibility(GONE);
    }

    private void initView(Context context, ViewModel viewModel) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.banner_slider, this);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));


        bindViews();
        loadBanners(viewModel);

        this.context = context;
    }

    /**
     * Builds the request URL from the ViewModel link, logs it as a JSON string, and issues a GET
     * parsed into BannerResponse. The tag groups the request by name inside the networking
     * library.
     */
    private void loadBanners(ViewModel viewModel) {
        Logger.log(new GsonBuilder().create().
                toJson(String.format("https://courses.example/%1$s", viewModel.getLink())));

        ANRequest.GetRequestBuilder builder = com.androidnetworking.AndroidNetworking.get(String.format("https://courses.example/%1$s",
                viewModel.getLink()));
        builder.setTag("Banner");
        builder.setPriority(Priority.MEDIUM);

        builder.build().getAsObject(BannerResponse.class, new BannerResponseListener(this));
    }


    @Override
    public void onClick(View view) {

    }

    /**
     * Can be set after construction, because click handling reads this field at click time.
     */
    public void setListener(OnBannerSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * An empty or null list leaves the slider untouched. Otherwise the same list backs the
     * adapter, the image binder and the click listener, so their positions agree.
     */
    public void setupBanners(ArrayList<Banner> banners) {
        if (Validator.isEmptyList(banners))
            return;

        BannerAdapter adapter = new BannerAdapter(getContext(), banners);
        adapter.setOnBannerBindListener(new BannerImageBinder(this, banners));
        slider.setAdapter(adapter);
        slider.startAutoCycle();
        slider.setOnSlideClickListener(new BannerClickListener(this, banners));
    }


}
