/*
 * Shows course search results. onCreateView only inflates and binds the recycler, and nothing is
 * fetched until search is called with a keyword. search posts the keyword as JSON and hands the
 * reply to SearchCallback, which calls setupList or shows a message on the recycler. Tapping a
 * result opens CourseDetailFragment for that course in the base container.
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
import com.mibera.parisanasri.models.model.Course;
import com.mibera.parisanasri.models.model.SearchRequest;
import com.mibera.parisanasri.models.model.SearchResponse;
import com.mibera.parisanasri.others.component.simplereycycleview.SimpleRecycleView;
import com.mibera.parisanasri.others.tools.Logger;

import java.util.ArrayList;

public class SearchFragment extends BaseFragment implements View.OnClickListener,
        CourseAdapter.OnCourseClickListener {

    /**
     * Package-private so that SearchCallback can show messages on it.
     */
    SimpleRecycleView recyclerView;
    private CourseAdapter adapter;
    private CourseDetailFragment detailFragment;

    /**
     * Each result set gets a new adapter and layout manager, replacing earlier results rather than
     * appending to them.
     */
    void setupList(ArrayList<Course> data) {
        adapter = new CourseAdapter(data, getContext());
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    private void bindViews(View view) {
        recyclerView = (SimpleRecycleView) view.findViewById(R.id.rcl_search);
    }

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        bindViews(view);
        return view;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCourseClick(Course course) {
        this.detailFragment = CourseDetailFragment.newInstance(course.getId());
        // Uses getFragmentManager, the manager this fragment belongs to, to replace
        // R.id.container_base with the detail screen.
        replaceFragment(getFragmentManager(), this.detailFragment,
                "DetailCourseFragment",
                R.id.container_base);
    }

    /**
     * Call only after onCreateView, since the reply writes to recyclerView. The keyword is sent as
     * given, even when empty, and the "SEARCH" tag lets the networking library cancel it by tag.
     */
    public void search(String query) {
        SearchRequest request = new SearchRequest();
        request.setKeyword(query);
        Logger.log(new com.google.gson.GsonBuilder().create().toJson(request));

        Logger.log(String.format("https://academy.example/%1$s", "api/search/indexMobile"));
        com.androidnetworking.common.ANRequest.PostRequestBuilder call = com.androidnetworking.AndroidNetworking.post(String.format("https://academy.example/%1$s", "api/search/indexMobile"));
        call.addApplicationJsonBody(request);
        call.setTag("SEARCH");
        call.setPriority(com.androidnetworking.common.Priority.MEDIUM);
        call.build().getAsObject(SearchResponse.class, new SearchCallback(this));
    }
}
