/*
 * Lists the user's free courses. onCreateView binds the list and posts the session user's id and
 * unique id to the freeCourses endpoint, FreeCoursesCallback turns the reply into a setupList
 * call, and tapping a course replaces the base container with that course's detail screen. The
 * fragment is its adapter's click listener, which routes list taps back to onCourseClick.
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
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.UserSession;
import com.mibera.parisanasri.adapter.CourseAdapter;

import java.util.ArrayList;

public class FreeAppsFragment extends BaseFragment implements CourseAdapter.OnCourseClickListener {
    private CourseAdapter courseAdapter;
    SimpleRecycleView freeAppsList;
    private CourseDetailFragment detailFragment;


    /**
     * A new adapter is built for each reply, so a reload replaces the whole list. The method is
     * package-visible so FreeCoursesCallback can call it.
     */
    void setupList(ArrayList<Course> courseList){
        courseAdapter = new CourseAdapter(courseList,getContext());
        courseAdapter.setListener(this);
        freeAppsList.setLayoutManager(new LinearLayoutManager(getContext()));
        freeAppsList.setAdapter(courseAdapter);
    }

    private void bindViews(View view) {
        freeAppsList = (SimpleRecycleView) view.findViewById(R.id.rcl_free_app);

    }

    public static FreeAppsFragment newInstance() {
        return new FreeAppsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_free_apps, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        bindViews(view);
        loadFreeCourses();
        return view;
    }

    @Override
    public void onCourseClick(Course course) {
        // The detail screen is keyed by the course id and swapped into container_base of the
        // activity's support fragment manager under the DetailCourseFragment tag.
        detailFragment = CourseDetailFragment.newInstance(course.getId());
        replaceFragment(getActivity().getSupportFragmentManager(),detailFragment,"DetailCourseFragment",R.id.container_base);
    }

    public void loadFreeCourses() {

        final MyCourseRequest courseRequest = new MyCourseRequest();
        courseRequest.setId(UserSession.getInstance().getUser().getId());
        courseRequest.setUid(UserSession.getInstance().getUser().getUniqueId());
        // Loading stays on until FreeCoursesCallback clears it, which it does on both a reply and
        // an error.
        freeAppsList.setLoadingState(true);
        Logger.log(new com.google.gson.GsonBuilder().create().toJson(courseRequest));
        Logger.log(String.format("https://courses.example/%1$s",
                "api/user/freeCourses"));

        com.androidnetworking.common.ANRequest.PostRequestBuilder builder = com.androidnetworking.AndroidNetworking.post(String.format("https://courses.example/%1$s",
                "api/user/freeCourses"));
        builder.addApplicationJsonBody(courseRequest);
        builder.setTag("FREE_COURSE");
        builder.setPriority(com.androidnetworking.common.Priority.MEDIUM);
        builder.build().getAsObject(AllCourseResponse.class, new FreeCoursesCallback(this));
    }
}
