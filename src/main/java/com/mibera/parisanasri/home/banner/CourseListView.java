/*
 * Home-screen view that shows a horizontal row of courses loaded from the link in its ViewModel,
 * with a title and a "more" button. Construction inflates the layout, binds the views and posts a
 * page request. CourseResponseListener then calls setupCourses and stores the page the server
 * returns. Course taps from the adapter arrive through onCourseSelected and the more button
 * through onClick, and both are forwarded to the listener set by setListener.
 */
package com.mibera.parisanasri.home.banner;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.listeners.OnCourseActionListener;
import com.mibera.parisanasri.models.model.Course;
import com.mibera.parisanasri.models.model.DaynamicLinkResponse;
import com.mibera.parisanasri.models.model.DynamicalLinkRequest;
import com.mibera.parisanasri.models.model.ViewModel;
import com.mibera.parisanasri.adapter.CourseListAdapter;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

import java.util.ArrayList;

public class CourseListView<T extends RecyclerView.ViewHolder> extends LinearLayout implements OnCourseActionListener, View.OnClickListener {

    private Context context;
    private RecyclerView recyclerView;
    private ViewGroup moreButtonContainer;
    private TextView titleView;
    private CourseListAdapter adapter;
    private OnCourseActionListener listener;
    private ViewModel viewModel;
    /**
     * Page number sent in the request body; starts at "1" and is overwritten by
     * CourseResponseListener from the response.
     */
    String page = "1";

    public CourseListView(Context context, ViewModel viewModel) {
        super(context);
        initView(context, viewModel);
    }


    private void bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rcl_squareImage);
        titleView = (TextView) findViewById(R.id.txt_title);
        moreButtonContainer = (ViewGroup) findViewById(R.id.btn_more);


        // The more button stays hidden until setTitle gets a non-null title.
        moreButtonContainer.setVisibility(GONE);
        moreButtonContainer.setOnClickListener(this);
    }

    private void initView(Context context, ViewModel viewModel) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.square_image_recycler_view, this);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));


        bindViews();
        loadCourses(viewModel);

        this.context = context;
    }

    /**
     * Stores the ViewModel first so onClick can later report its title and link. It then POSTs a
     * JSON body carrying the current page, and the response is parsed into DaynamicLinkResponse.
     */
    private void loadCourses(ViewModel viewModel) {
        this.viewModel = viewModel;
        DynamicalLinkRequest pageRequest = new DynamicalLinkRequest();
        pageRequest.setPage(this.page);

        ANRequest.PostRequestBuilder build = com.androidnetworking.AndroidNetworking.post(String.format("https://courses.example/%1$s",
                viewModel.getLink()));
        build.addApplicationJsonBody(pageRequest);
        build.setTag("Course");
        build.setPriority(Priority.MEDIUM);

        build.build().getAsObject(DaynamicLinkResponse.class, new CourseResponseListener(this));
    }


    @Override
    public void onCourseSelected(Course course) {
        if (listener != null)
            listener.onCourseSelected(course);
    }

    /**
     * Left empty; the show-all action reaches the outer listener through onClick instead.
     */
    @Override
    public void onShowAllClick(String title, String link) {

    }

    @Override
    public void onClick(View view) {
        // Only the more button is handled; it reports the stored ViewModel's title and link.
        switch (view.getId()) {
            case R.id.btn_more:
                if (listener != null)
                    listener.onShowAllClick(viewModel.getTitle(), viewModel.getLink());
                break;
        }
    }


    public void setListener(OnCourseActionListener listener) {
        this.listener = listener;
    }

    /**
     * null hides the more button and keeps the old title text; otherwise the button is shown and
     * the new title is set.
     */
    public void setTitle(CharSequence title) {
        if (title == null) {
            moreButtonContainer.setVisibility(GONE);
            return;
        }
        moreButtonContainer.setVisibility(VISIBLE);
        titleView.setText(title);
    }

    /**
     * Replaces any earlier adapter and registers this view for selections so they can be
     * forwarded.
     */
    public void setupCourses(ArrayList<Course> courses) {
        adapter = new CourseListAdapter(getContext(), courses);
        // Horizontal with reverseLayout true, so the first course sits at the far end from the
        // usual start, i.e. on the right in a left-to-right layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        recyclerView.setAdapter(adapter);
        adapter.setOnCourseSelectionListener(this);
    }


}
