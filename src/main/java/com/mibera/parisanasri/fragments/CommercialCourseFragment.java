/*
 * Shows the current user's commercial courses in a SimpleRecycleView and opens a
 * CourseDetailFragment when one is tapped. onCreateView inflates the layout, binds the recycler
 * and then starts the POST request, so recyclerView is bound before fetchCommercialCourses uses
 * it. CommercialCourseCallback reads the package-private recyclerView field and calls showCourses
 * with the result.
 */
package com.mibera.parisanasri.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.AllCourseResponse;
import com.mibera.parisanasri.models.model.Course;
import com.mibera.parisanasri.models.model.MyCourseRequest;
import com.mibera.parisanasri.others.component.simplereycycleview.SimpleRecycleView;
import com.mibera.parisanasri.others.tools.UserSession;
import com.mibera.parisanasri.adapter.CourseAdapter;

import java.util.ArrayList;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest.PostRequestBuilder;
import com.androidnetworking.common.Priority;

public class   CommercialCourseFragment extends BaseFragment implements CourseAdapter.OnCourseClickListener {
    /**
     * Package-private so CommercialCourseCallback can toggle its loading state and message
     * directly.
     */
    SimpleRecycleView recyclerView;
    private CourseDetailFragment detailFragment;
    private CourseAdapter adapter;


    /**
     * Builds a new adapter on each call, so a second fetch replaces the shown list instead of
     * appending to it.
     */
    void showCourses(ArrayList<Course> courses) {
        adapter = new CourseAdapter(courses, getContext());
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

    }

    private void bindViews(View view) {
        recyclerView = (SimpleRecycleView) view.findViewById(R.id.rcl_bussines_app);
    }


    public static CommercialCourseFragment newInstance() {
        return new CommercialCourseFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout params set on the next line are the only ones
        // the root view gets.
        View view = inflater.inflate(R.layout.fragment_bussines_apps, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bindViews(view);
        fetchCommercialCourses();
        return view;
    }


    @Override
    public void onCourseClick(Course course) {
        // The detail screen is created from the tapped course's id only.
        detailFragment = CourseDetailFragment.newInstance(course.getId());
        // Uses the activity's support fragment manager, not a child manager, with container_base
        // as the target and "DetailCourseFragment" as the tag.
        replaceFragment(getActivity().getSupportFragmentManager(), detailFragment, "DetailCourseFragment", R.id.container_base);
    }


    public void fetchCommercialCourses() {
        MyCourseRequest request = new MyCourseRequest();
        // The body carries the id and unique id of the user held by UserSession, so a user must be
        // set there before this runs.
        request.setId(UserSession.getInstance().getUser().getId());
        request.setUid(UserSession.getInstance().getUser().getUniqueId());
        recyclerView.setLoadingState(true);

        PostRequestBuilder apiRequest = AndroidNetworking.post(String.format("https://api.example/%1$s", "api/user/commercialCourses"));
        apiRequest.addApplicationJsonBody(request);
        // The tag "COMMERICAL_COURSE" labels this request inside the networking library.
        apiRequest.setTag("COMMERICAL_COURSE");
        apiRequest.setPriority(Priority.MEDIUM);
        apiRequest.build().getAsObject(AllCourseResponse.class, new CommercialCourseCallback(this));

    }


}
