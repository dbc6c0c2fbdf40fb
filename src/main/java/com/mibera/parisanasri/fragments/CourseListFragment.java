/*
 * Shows a paged list of courses, fetched from a server path passed in as an argument, with an
 * optional banner slider above it. onCreateView binds the views, sets up the adapter and a
 * load-more scroll listener, resets page to "1" and calls loadCourses. loadCourses posts the page
 * number and hands the reply to CourseListCallback. That callback writes back into the
 * package-private fields here: it fills the adapter and slider and moves page forward or to the "
 * " end marker. Tapping a course opens a product, seminar or course detail screen depending on its
 * type.
 */
package com.mibera.parisanasri.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Course;
import com.mibera.parisanasri.models.model.DaynamicLinkResponse;
import com.mibera.parisanasri.models.model.DynamicalLinkRequest;
import com.mibera.parisanasri.others.component.bannerslider.Slider;
import com.mibera.parisanasri.others.component.recycler.LoadMoreScrollListener;
import com.mibera.parisanasri.others.component.simplereycycleview.SimpleRecycleView;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.Validator;
import com.mibera.parisanasri.adapter.CourseAdapter;
import com.mibera.parisanasri.adapter.StringBannerAdapter;

import java.util.ArrayList;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest.PostRequestBuilder;
import com.androidnetworking.common.Priority;
import com.google.gson.GsonBuilder;

public class CourseListFragment extends BaseFragment implements View.OnClickListener, CourseAdapter.OnCourseClickListener {

    SimpleRecycleView courseRecycler;
    Slider sliderView;
    CourseAdapter courseAdapter;
    /**
     * Next page to request, kept as text. "1" means the first page, which uses the full loading
     * state and replaces the list; " " means no pages remain.
     */
    String page = "1";
    /**
     * Read, like baseUrl, from the arguments in onCreateView.
     */
    private String sessionTitle;
    CourseDetailFragment courseDetailFragment;
    private ProductDetailFragment productDetailFragment;
    private SeminarDetailFragment seminarFragment;
    private String baseUrl;

    /**
     * Gives the slider only the image URLs, in list order, while the click listener is given the
     * full model list in that same order.
     */
    void showSliders(ArrayList<com.mibera.parisanasri.models.model.Slider> list) {
        if (Validator.isEmptyList(list)) {
            return;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        for (com.mibera.parisanasri.models.model.Slider slider : list) {
            arrayList.add(slider.getImageUrl());
        }
        sliderView.setAdapter(new StringBannerAdapter(getContext(), arrayList));
        sliderView.setOnSlideClickListener(new CourseListSliderClickListener(this, list));
    }

    /**
     * Title and server path travel as fragment arguments, which onCreateView reads back under the
     * same "title" and "url" keys.
     */
    public static CourseListFragment newInstance(String title, String url) {
        CourseListFragment courseListFragment = new CourseListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("url", url);
        courseListFragment.setArguments(arguments);
        return courseListFragment;
    }

    private void bindViews(View view) {
        courseRecycler = view.findViewById(R.id.rcl_all_course);
        sliderView = view.findViewById(R.id.slider);
    }

    final void loadCourses() {
        DynamicalLinkRequest dynamicalLinkRequest = new DynamicalLinkRequest();
        dynamicalLinkRequest.setPage(page);
        // The indicator is switched on before the end-marker check, so when page is " " the lines
        // below switch both indicators straight off again and no request is sent.
        if (page.equals("1")) {
            courseRecycler.setLoadingState(true);
        } else {
            courseRecycler.animateBottomProgress(true);
        }
        // " " marks that the last page has already been loaded
        if (page.equals(" ")) {
            courseRecycler.setLoadingState(false);
            courseRecycler.animateBottomProgress(false);
            return;
        }
        Logger.log(new GsonBuilder().create().toJson(dynamicalLinkRequest));
        Logger.log(String.format("https://app.example/%1$s", baseUrl));
        // The server path from the arguments is appended to the fixed host, and the reply is
        // parsed into DaynamicLinkResponse for CourseListCallback.
        PostRequestBuilder requestBuilder = AndroidNetworking.post(String.format("https://app.example/%1$s", baseUrl));
        requestBuilder.addApplicationJsonBody(dynamicalLinkRequest);
        requestBuilder.setTag("Course");
        requestBuilder.setPriority(Priority.MEDIUM);
        requestBuilder.build().getAsObject(DaynamicLinkResponse.class, new CourseListCallback(this));
    }

    private void setupRecycler() {
        courseAdapter = new CourseAdapter(new ArrayList<>(), getContext());
        courseAdapter.setListener(this);
        courseRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        courseRecycler.setAdapter(courseAdapter);
        // Load-more events from the inner RecyclerView go to CourseListLoadMoreListener, which is
        // built around this fragment.
        new LoadMoreScrollListener().attach(courseRecycler.getRecyclerView(), new CourseListLoadMoreListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_all_course_dynamically_link, null);
        // -1 for width and height is MATCH_PARENT, so the view fills its parent.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        bindViews(view);
        sessionTitle = getArguments().getString("title");
        baseUrl = getArguments().getString("url");
        showMessage(sessionTitle);
        setupRecycler();
        // A new view starts with an empty list, so loading starts again from the first page.
        page = "1";
        loadCourses();
        return view;
    }

    @Override
    public void onCourseClick(Course course) {
        FragmentManager fragmentManager;
        BaseFragment baseFragment;
        String tag;

        // Type 4 opens product details and type 5 opens seminar details; every other type falls
        // back to course details. For example, a course of type 5 with id 12 replaces
        // container_base with a SeminarDetailFragment tagged "DetailSeminarFragment".
        if (course.getType() == 4) {
            productDetailFragment = ProductDetailFragment.newInstance(course.getId());
            fragmentManager = getFragmentManager();
            baseFragment = productDetailFragment;
            tag = "DetailProductFragment";
        } else if (course.getType() == 5) {
            this.seminarFragment = SeminarDetailFragment.newInstance(course.getId());
            fragmentManager = getFragmentManager();
            baseFragment = this.seminarFragment;
            tag = "DetailSeminarFragment";
        } else {
            courseDetailFragment = CourseDetailFragment.newInstance(course.getId());
            fragmentManager = getFragmentManager();
            baseFragment = courseDetailFragment;
            tag = "DetailCourseFragment";
        }
        replaceFragment(fragmentManager, baseFragment, tag, R.id.container_base);
    }

    @Override
    public void onClick(View view) {
    }
}
