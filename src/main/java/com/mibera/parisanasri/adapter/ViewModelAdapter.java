/*
 * Places one section per ViewModel into a recycled container row: a course list or a banner
 * slider, built on first bind and stored on the ViewModel. Later binds move that stored view into
 * whichever container is being bound, so each ViewModel keeps a single view across scrolling. The
 * course and banner listeners are handed to a view only when it is built.
 */
package com.mibera.parisanasri.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.listeners.OnBannerSelectedListener;
import com.mibera.parisanasri.listeners.OnCourseActionListener;
import com.mibera.parisanasri.home.banner.BannerSliderView;
import com.mibera.parisanasri.home.banner.CourseListView;
import com.mibera.parisanasri.models.model.ViewModel;
import com.mibera.parisanasri.others.tools.Validator;

import java.util.ArrayList;

/**
 * This Adapter is used For binding the ViewModels Into recyclerView
 */
public class ViewModelAdapter extends RecyclerView.Adapter<ViewModelAdapter.ViewModelHolder> {

    //data
    private ArrayList<ViewModel> viewModels;

    //component
    private Context context;
    /**
     * Read only when a section view is first built, so setting a listener afterwards does not
     * reach views already stored on their ViewModels.
     */
    private OnCourseActionListener courseListener;
    private OnBannerSelectedListener bannerListener;

    @Override
    public int getItemCount() {
        return viewModels != null ? viewModels.size() : 0;
    }

    public void setBannerListener(OnBannerSelectedListener listener) {
        this.bannerListener = listener;
    }

    public void setCourseListener(OnCourseActionListener listener) {
        this.courseListener = listener;
    }

    public ViewModelAdapter(Context context, ArrayList<ViewModel> viewModels) {
        this.context = context;
        this.viewModels = viewModels;
    }

    @Override
    public void onBindViewHolder(ViewModelHolder holder, int i) {
        if (Validator.isEmptyList(viewModels)) {
            return;
        }

        final ViewModel viewModel = viewModels.get(i);
        // A recycled container may still hold another model's view, so it is emptied first.
        holder.container.removeAllViews();

        if (viewModel.getView() != null) {
            ViewParent viewParent = viewModel.getView().getParent();
            // An Android view can have only one parent and addView throws if it already has one,
            // so the stored view is taken out of its previous container first.
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(viewModel.getView());
            }
            holder.container.addView(viewModel.getView());
            return;
        }

        LinearLayout layout = null;
        switch (viewModel.getViewType()) {
            case Course:
                CourseListView courseListView = new CourseListView<>(context, viewModel);
                courseListView.setTitle(viewModel.getTitle());
                courseListView.setListener(courseListener);
                layout = courseListView;
                break;

            case Banner:
                BannerSliderView bannerSliderView = new BannerSliderView(context, viewModel);
                bannerSliderView.setListener(bannerListener);
                layout = bannerSliderView;
                break;

        }

        // A view type other than Course or Banner builds nothing and leaves the container empty.
        if (layout == null) {
            return;
        }

        // Stored so the next bind of this model reuses this view through the branch above.
        viewModel.setView(layout);
        holder.container.addView(layout);


    }

    @Override
    public ViewModelHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_view_model, viewGroup, false);
        return new ViewModelHolder(v);
    }

    public class ViewModelHolder extends RecyclerView.ViewHolder {

        private ViewGroup container;

        public ViewModelHolder(View view) {
            super(view);

            container = (ViewGroup) view.findViewById(R.id.container_view_model);
        }
    }


}
