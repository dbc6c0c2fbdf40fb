/*
 * Lists the session user's seminar courses and opens a course's details on tap. onCreateView binds
 * the list and calls loadCourses, which shows the loading state and posts the user's id and unique
 * id. The parsed AllCourseResponse goes to SeminarCourseCallback, which hands the courses to
 * showCourses. The fragment is its own CourseAdapter listener, so onCourseClick replaces the
 * content of container_base with a CourseDetailFragment for the tapped course's id.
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
import com.mibera.parisanasri.adapter.CourseAdapter;
import com.mibera.parisanasri.models.model.AllCourseResponse;
import com.mibera.parisanasri.models.model.Course;
import com.mibera.parisanasri.models.model.MyCourseRequest;
import com.mibera.parisanasri.others.component.simplereycycleview.SimpleRecycleView;
import com.mibera.parisanasri.others.tools.UserSession;

import java.util.ArrayList;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest.PostRequestBuilder;
import com.androidnetworking.common.Priority;

public class SeminarCourseFragment extends BaseFragment implements CourseAdapter.OnCourseClickListener {
    SimpleRecycleView courseList;
    private CourseAdapter adapter;

    private CourseDetailFragment detailFragment;

    /**
     * Called from SeminarCourseCallback. It builds a new adapter on every call instead of updating
     * the old one.
     */
    void showCourses(ArrayList<Course> courses) {
        adapter = new CourseAdapter(courses, getContext());
        adapter.setListener(this);
        // A new LinearLayoutManager is set together with each new adapter, so every showCourses
        // call rebuilds the list from the start.
        courseList.setLayoutManager(new LinearLayoutManager(getContext()));
        courseList.setAdapter(adapter);
    }

    private void bindViews(View v) {

        //---------------------------- Education SemFragment ------------------------------//
        courseList = (SimpleRecycleView) v.findViewById(R.id.rcl_education_seminar_app);
    }


    public static SeminarCourseFragment newInstance() {

        SeminarCourseFragment fragment = new SeminarCourseFragment();

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_education_seminars, null);
        v.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));

        bindViews(v);
        // loadCourses needs courseList bound first, since it sets the loading state on it right
        // away.
        loadCourses();

        return v;
    }

    @Override
    public void onCourseClick(Course course) {

        // The detail fragment receives only the course id, not the Course object, so its data
        // comes from what that fragment does with the id.
        detailFragment = CourseDetailFragment.newInstance(course.getId());
        replaceFragment(getActivity().getSupportFragmentManager(), detailFragment, "DetailCourseFragment", R.id.container_base);

    }

    /**
     * Unlike the factor list, no page is sent, so each call makes one request for the user's
     * seminar list.
     */
    public void loadCourses() {

        MyCourseRequest myCourseRequest = new MyCourseRequest();
        myCourseRequest.setId(UserSession.getInstance().getUser().getId());
        myCourseRequest.setUid(UserSession.getInstance().getUser().getUniqueId());

        courseList.setLoadingState(true);
        PostRequestBuilder request = AndroidNetworking.post(String.format("https://academy.example/%1$s", "api/user/seminar"));
        request.addApplicationJsonBody(myCourseRequest);
        request.setTag("SEMINAR_COURSE");
        request.setPriority(Priority.MEDIUM);
        request.build().getAsObject(AllCourseResponse.class, new SeminarCourseCallback(this));


    }
}
