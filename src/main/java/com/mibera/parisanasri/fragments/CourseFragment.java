/*
 * Shows the courses of one category. onCreateView reads the category from the arguments, binds the
 * recycler and slider, builds an empty list and posts the first page request. The parsed reply
 * goes to CategoryCourseCallback, and the load-more scroll listener gets a CourseRetryListener;
 * both receive this fragment. The page field decides whether loadCourses shows the full loading
 * state or only the bottom progress. Tapping a course swaps the base container for
 * CourseDetailFragment, and showSliders fills the banner slider from slider data.
 */
package com.mibera.parisanasri.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.adapter.CourseAdapter;
import com.mibera.parisanasri.adapter.StringBannerAdapter;
import com.mibera.parisanasri.models.model.AllCourseRequest;
import com.mibera.parisanasri.models.model.AllCourseResponse;
import com.mibera.parisanasri.models.model.Course;
import com.mibera.parisanasri.others.component.recycler.LoadMoreScrollListener;
import com.mibera.parisanasri.others.component.bannerslider.Slider;
import com.mibera.parisanasri.others.component.simplereycycleview.SimpleRecycleView;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.Validator;

import java.util.ArrayList;

/**
 * Course list for one category. The title and id live in the arguments, so each instance, and one
 * the system recreates, keeps its own.
 */
public class CourseFragment extends BaseFragment implements View.OnClickListener,
        CourseAdapter.OnCourseClickListener {

    /**
     * Copied from the arguments in onCreateView; categoryId is sent as the request's cid.
     */
    private String categoryTitle;
    private String categoryId;
    /**
     * These fields are package-private, so other classes in this package, such as the callbacks
     * handed this fragment, can reach them.
     */
    SimpleRecycleView recyclerView;
    /**
     * Holds the last detail screen opened by onCourseClick.
     */
    CourseDetailFragment detailFragment;
    CourseAdapter adapter;
    Slider slider;
    /**
     * Page number kept as a string and sent as is. The value "1" selects the full loading state in
     * loadCourses, and any other value selects the bottom progress. Nothing in this class changes
     * it after it starts.
     */
    String page = "1";

    /**
     * An empty or null list leaves the slider with no adapter. The image URLs are added in list
     * order so slide positions match data indexes for CourseSliderClickListener.
     */
    void showSliders(ArrayList<com.mibera.parisanasri.models.model.Slider> data) {
        if (Validator.isEmptyList(data)) {
            return;
        }

        ArrayList<String> url = new ArrayList<>();
        // Inside this loop, slider names the data item and not the Slider view field; after the
        // loop the field is in scope again for setAdapter.
        for (com.mibera.parisanasri.models.model.Slider slider : data) {
            url.add(slider.getImageUrl());
        }

        StringBannerAdapter bannerAdapter =
                new StringBannerAdapter(getContext(), url);
        slider.setAdapter(bannerAdapter);
        slider.setOnSlideClickListener(new CourseSliderClickListener(this, data));
    }
    /**
     * The title and id go into the arguments, which onCreateView reads.
     */
    public static CourseFragment newInstance(String title, String id) {
        CourseFragment courseFragment = new CourseFragment();
        Bundle arguments = new Bundle();
        // The keys "title" and "id" must match the getString calls in onCreateView.
        arguments.putString("title", title);
        arguments.putString("id", id);
        courseFragment.setArguments(arguments);
        return courseFragment;
    }

    private void bindViews(View view) {
        // The layout must hold a SimpleRecycleView at rcl_all_course and a Slider at slider, or
        // these casts fail.
        recyclerView = (SimpleRecycleView) view.findViewById(R.id.rcl_all_course);
        slider = (Slider) view.findViewById(R.id.slider);
    }

    /**
     * Starts with an empty adapter; CategoryCourseCallback is expected to fill it in once courses
     * arrive.
     */
    private void setupList() {
        adapter = new CourseAdapter(new ArrayList<>(), getContext());
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // The listener is attached to the inner RecyclerView of SimpleRecycleView, not to the
        // wrapper.
        LoadMoreScrollListener scrollListener = new LoadMoreScrollListener();
        scrollListener.attach(recyclerView.getRecyclerView(), new CourseRetryListener(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating with a null parent drops the root's XML layout params, so the next line sets
        // MATCH_PARENT params by hand.
        View view = inflater.inflate(R.layout.fragment_all_course, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        bindViews(view);
        // getArguments() is non-null only for an instance made through newInstance; one made with
        // the plain constructor would throw here.
        categoryTitle = getArguments().getString("title");
        categoryId = getArguments().getString("id");
        showMessage(categoryTitle);
        // bindViews must run first because both calls use recyclerView, and setupList runs before
        // loadCourses so the adapter exists before any reply.
        setupList();
        loadCourses();
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onCourseClick(Course course) {

        this.detailFragment = CourseDetailFragment.newInstance(course.getId());
        // Uses the activity's support fragment manager, so the detail screen replaces whatever is
        // in R.id.container_base, under the tag "DetailCourseFragment".
        replaceFragment(getMainActivity().getSupportFragmentManager(), this.detailFragment,
                "DetailCourseFragment",
                R.id.container_base);
    }

    /**
     * Builds the request from categoryId and page, picks the indicator by page, logs the body and
     * endpoint, then posts asynchronously. For example, page "1" calls setLoadingState(true) and
     * page "2" calls animateBottomProgress(true).
     */
    public void loadCourses() {
        AllCourseRequest request = new AllCourseRequest();
        request.setCid(categoryId);
        request.setPage(page);

        if (page.equals("1")) {
            recyclerView.setLoadingState(true);
        } else {
            recyclerView.animateBottomProgress(true);
        }

        // Gson serialises the request here only for the log; addApplicationJsonBody serialises it
        // again for the body.
        Logger.log(new com.google.gson.GsonBuilder().create().toJson(request));

        Logger.log(String.format("https://academy.example/%1$s", "api/category/viewMobile"));
        com.androidnetworking.common.ANRequest.PostRequestBuilder call = com.androidnetworking.AndroidNetworking.post(String.format("https://academy.example/%1$s", "api/category/viewMobile"));
        call.addApplicationJsonBody(request);
        // The "ALL_COURSE" tag lets the networking library cancel this request by tag.
        call.setTag("ALL_COURSE");
        call.setPriority(com.androidnetworking.common.Priority.MEDIUM);
        call.build().getAsObject(AllCourseResponse.class, new CategoryCourseCallback(this));
    }
}
