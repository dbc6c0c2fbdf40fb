/*
 * Home screen made of a banner slider, a grid of six course categories, a server-driven list of
 * sections and a latest-notification strip. onCreateView binds the views, then shows sliders and
 * viewModels again when they are already non-empty, and requests them otherwise. Responses arrive
 * in separate callback classes that hold this fragment. Taps on categories, show-all links,
 * courses and the alert strip each replace the current screen through replaceFragment. Banner taps
 * open their URL with an ACTION_VIEW intent.
 */
package com.mibera.parisanasri.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.enums.CategoryType;
import com.mibera.parisanasri.listeners.OnBannerSelectedListener;
import com.mibera.parisanasri.listeners.OnCourseActionListener;
import com.mibera.parisanasri.models.model.Banner;
import com.mibera.parisanasri.models.model.Course;
import com.mibera.parisanasri.models.model.HomeSlideResponse;
import com.mibera.parisanasri.models.model.LastNotificationResponse;
import com.mibera.parisanasri.models.model.Notification;
import com.mibera.parisanasri.models.model.ProfileRequest;
import com.mibera.parisanasri.models.model.ViewModel;
import com.mibera.parisanasri.models.model.ViewModelResponse;
import com.mibera.parisanasri.others.component.bannerslider.Slider;
import com.mibera.parisanasri.others.component.simplereycycleview.SimpleRecycleView;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.UserSession;
import com.mibera.parisanasri.others.tools.Validator;
import com.mibera.parisanasri.adapter.StringBannerAdapter;
import com.mibera.parisanasri.adapter.ViewModelAdapter;
import com.mibera.parisanasri.adapter.ViewTypeAdapter;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements ViewTypeAdapter.OnViewTypeClickListener,
        OnCourseActionListener, OnBannerSelectedListener, View.OnClickListener {

    private Slider slider;
    private RecyclerView recyclerView;
    SimpleRecycleView viewModelList;
    ViewGroup messageAlertLayout;
    private ImageView closeAlertButton;
    ProgressBar sliderProgress;
    private TextView lastNotificationText;

    /**
     * Checked in onCreateView: when these lists are non-empty they are shown directly instead of
     * being requested.
     */
    ArrayList<com.mibera.parisanasri.models.model.Slider> sliders;
    ArrayList<ViewModel> viewModels;
    private CourseListFragment currentFragment;
    CourseDetailFragment detailFragment;
    ProductDetailFragment productDetailFragment;
    SeminarDetailFragment seminarDetailFragment;

    private void bindViews(View view) {
        slider = (Slider) view.findViewById(R.id.slider);
        recyclerView = (RecyclerView) view.findViewById(R.id.rcl_views);
        viewModelList = (SimpleRecycleView) view.findViewById(R.id.rcl_view_model);
        messageAlertLayout = (ViewGroup) view.findViewById(R.id.layout_message_alert);
        closeAlertButton = (ImageView) view.findViewById(R.id.close_alert);
        sliderProgress = (ProgressBar) view.findViewById(R.id.prg_slider);
        lastNotificationText = (TextView) view.findViewById(R.id.txt_last_notif);
        // The slider spinner starts hidden, and requestHomeSlides shows it while the request runs.
        sliderProgress.setVisibility(View.GONE);
        closeAlertButton.setOnClickListener(this);
        messageAlertLayout.setOnClickListener(this);
    }

    void showSliders(ArrayList<com.mibera.parisanasri.models.model.Slider> sliders) {
        // Returns without touching the slider for a null or empty list. Only the image URLs go to
        // the adapter, while the full Slider models go to BannerClickListener, so the click
        // handler receives the models themselves.
        if (Validator.isEmptyList(sliders))
            return;
        ArrayList<String> images = new ArrayList<>();
        for (com.mibera.parisanasri.models.model.Slider model : sliders) {
            images.add(model.getImageUrl());
        }
        StringBannerAdapter adapter = new StringBannerAdapter(getContext(), images);
        slider.setAdapter(adapter);
        slider.setOnSlideClickListener(new BannerClickListener(this, sliders));
    }

    /**
     * Sets a new layout manager and adapter on every call. This fragment receives both banner and
     * course events from the rows.
     */
    void showViewModels(ArrayList<ViewModel> viewModels) {
        viewModelList.setLayoutManager(new LinearLayoutManager(getContext()));
        ViewModelAdapter adapter = new ViewModelAdapter(getContext(), viewModels);
        adapter.setBannerListener(this);
        adapter.setCourseListener(this);
        viewModelList.setAdapter(adapter);

    }

    private void setupCategories() {
        // The list order is the grid order. With 3 columns, the six types fill two rows: Free,
        // POST, DOWNLOAD on the first and CLUP, SEMINAR, SPESIVE on the second.
        ArrayList<CategoryType> types = new ArrayList<>();
        types.add(CategoryType.Free);
        types.add(CategoryType.POST);
        types.add(CategoryType.DOWNLOAD);
        types.add(CategoryType.CLUP);
        types.add(CategoryType.SEMINAR);
        types.add(CategoryType.SPESIVE);
        ViewTypeAdapter adapter = new ViewTypeAdapter(getContext(), types);
        adapter.setOnViewTypeClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
    }

    private void requestHomeSlides() {
        // Sends a GET tagged HOMESLIDE after logging its URL. HomeSliderCallback receives the
        // parsed HomeSlideResponse.
        sliderProgress.setVisibility(View.VISIBLE);
        Logger.log(String.format("https://backend.example/%1$s", "api/index/homeSlide"));
        com.androidnetworking.common.ANRequest.GetRequestBuilder builder = com.androidnetworking.AndroidNetworking.get(String.format("https://backend.example/%1$s", "api/index/homeSlide"));
        builder.setTag("HOMESLIDE");
        builder.setPriority(com.androidnetworking.common.Priority.MEDIUM);
        builder.build().getAsObject(HomeSlideResponse.class, new HomeSliderCallback(this));
    }

    /**
     * The top progress of the list starts here. HomeViewModelCallback handles the response.
     */
    private void requestViewModels() {
        viewModelList.animateTopProgress(true);
        // Sends a POST with no body, tagged MOBILEINDEX, and parses the reply into
        // ViewModelResponse.
        com.androidnetworking.common.ANRequest.PostRequestBuilder builder = com.androidnetworking.AndroidNetworking.post(String.format("https://backend.example/%1$s", "api/index/moblieIndex"));
        builder.setTag("MOBILEINDEX");
        builder.setPriority(com.androidnetworking.common.Priority.MEDIUM);
        builder.build().getAsObject(ViewModelResponse.class, new HomeViewModelCallback(this));
    }

    void showLastNotification(Notification notification) {
        // Shows only the description, so notification must not be null.
        lastNotificationText.setText(notification.getDescription());
    }

    private void requestLastNotification() {
        // Identifies the user by the id and unique id from UserSession, sent as a JSON body. A
        // logged-in user is required because getUser() is dereferenced.
        ProfileRequest request = new ProfileRequest();
        request.setId(UserSession.getInstance().getUser().getId());
        request.setUid(UserSession.getInstance().getUser().getUniqueId());
        com.androidnetworking.common.ANRequest.PostRequestBuilder builder = com.androidnetworking.AndroidNetworking.post(String.format("https://backend.example/%1$s", "api/user/lastNotification"));
        builder.addApplicationJsonBody(request);
        builder.setTag("TAG_LAST_NOTIFICATION");
        builder.setPriority(com.androidnetworking.common.Priority.MEDIUM);
        builder.build().getAsObject(LastNotificationResponse.class, new LastNotificationCallback(this));
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The view is inflated with a null parent, so its layout params are set by hand to fill
        // the available space.
        View view = inflater.inflate(R.layout.fragment_home, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        bindViews(view);
        showMessage("خانه");
        // Each of the two data sets is fetched only when absent, so a view rebuilt while this
        // instance is kept redraws from memory.
        if (Validator.isEmptyList(sliders)) {
            requestHomeSlides();
        } else {
            showSliders(sliders);
        }
        if (Validator.isEmptyList(viewModels)) {
            requestViewModels();
        } else {
            showViewModels(viewModels);
        }
        setupCategories();
        // Unlike the sliders and sections, the notification is requested on every view creation.
        requestLastNotification();
        return view;
    }

    @Override
    public void onViewTypeClick(CategoryType categoryType) {
        // Opens a course list in main_container, using the category's string form as the title and
        // getPath() as the value.
        currentFragment = CourseListFragment.newInstance(categoryType.toString(), categoryType.getPath());
        replaceFragment(getActivity().getSupportFragmentManager(), currentFragment, "AllCourseFragment", R.id.main_container);
    }

    @Override
    public void onBannerSelected(Banner banner) {
        // Ignores a null banner and a blank URL. Any other URL starts an ACTION_VIEW intent.
        if (banner == null || Validator.isBlank(banner.getUrl()))
            return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getUrl()));
        startActivity(intent);
    }

    @Override
    public void onCourseSelected(Course course) {
        // Course details go into container_base, not into main_container like the other screens
        // opened here.
        detailFragment = CourseDetailFragment.newInstance(course.getId());
        replaceFragment(getActivity().getSupportFragmentManager(), detailFragment, "DetailCourseFragment", R.id.container_base);

    }

    @Override
    public void onShowAllClick(String title, String value) {
        // Opens the same list fragment as a category tap, but the title and value come from the
        // section row and the back-stack tag is different.
        currentFragment = CourseListFragment.newInstance(title, value);
        replaceFragment(getActivity().getSupportFragmentManager(), currentFragment, "AllCourseDynamicLinkFragment", R.id.main_container);
    }

    @Override
    public void onClick(View v) {
        // The close button only hides the strip, while tapping the strip itself opens the
        // notification list.
        switch (v.getId()) {
            case R.id.close_alert:
                messageAlertLayout.setVisibility(View.GONE);
                break;
            case R.id.layout_message_alert:
                NotificationFragment fragment = NotificationFragment.newInstance();
                replaceFragment(getActivity().getSupportFragmentManager(), fragment, "NotificationFragment", R.id.main_container);
                break;
        }
    }
}
