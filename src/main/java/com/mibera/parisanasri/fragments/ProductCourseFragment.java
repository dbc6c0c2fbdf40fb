/*
 * Lists the user's products as courses in a SimpleRecycleView and opens a ProductDetailFragment
 * for the tapped one. The view is inflated and bound, and then fetchProducts posts the user's id
 * and unique id to the product endpoint. ProductCourseCallback later calls showCourses or the
 * alert paths on this fragment. recyclerView must be bound before fetchProducts sets its loading
 * state, which is why bindViews comes first in onCreateView.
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

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest.PostRequestBuilder;
import com.androidnetworking.common.Priority;

public class ProductCourseFragment extends BaseFragment implements CourseAdapter.OnCourseClickListener {

    /**
     * Package-private so ProductCourseCallback can reach it directly.
     */
    SimpleRecycleView recyclerView;
    private CourseAdapter adapter;
    private ProductDetailFragment productDetailFragment;


    /**
     * A new adapter is built for each reply, replacing the previous list instead of merging with
     * it.
     */
    void showCourses(ArrayList<Course> courses) {
        adapter = new CourseAdapter(courses, getContext());
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

    }


    private void bindViews(View view) {
        recyclerView = (SimpleRecycleView) view.findViewById(R.id.rcl_post_product_app);
    }

    public static ProductCourseFragment newInstance() {
        return new ProductCourseFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the next line supplies the root's layout params.
        View view = inflater.inflate(R.layout.fragment_post_product, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bindViews(view);
        fetchProducts();
        return view;
    }

    @Override
    public void onCourseClick(Course course) {
        // The product detail screen receives only the tapped item's course id.
        productDetailFragment = ProductDetailFragment.newInstance(course.getId());
        replaceFragment(getActivity().getSupportFragmentManager(), productDetailFragment, "DetailProductFragment", R.id.container_base);
    }


    public void fetchProducts() {

        MyCourseRequest request = new MyCourseRequest();
        // The user in UserSession must be set, because both ids are read from it without checks.
        request.setId(UserSession.getInstance().getUser().getId());
        request.setUid(UserSession.getInstance().getUser().getUniqueId());

        recyclerView.setLoadingState(true);
        // Logs the exact URL that the next line posts to.
        Logger.log(String.format("https://api.example/%1$s", "api/user/product"));
        PostRequestBuilder apiRequest = AndroidNetworking.post(String.format("https://api.example/%1$s", "api/user/product"));
        apiRequest.addApplicationJsonBody(request);
        // The tag "PRODUCT_COURSE" labels this request inside the networking library.
        apiRequest.setTag("PRODUCT_COURSE");
        apiRequest.setPriority(Priority.MEDIUM);
        apiRequest.build().getAsObject(AllCourseResponse.class, new ProductCourseCallback(this));

    }
}
