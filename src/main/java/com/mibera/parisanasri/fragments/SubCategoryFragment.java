/*
 * Shows the child categories of one parent category, with a banner slider above them. newInstance
 * stores the title and parent id in the arguments, and onCreateView reads them back, shows the
 * title and posts the parent id to the category endpoint; SubCategoryCallback receives the reply.
 * Tapping a category opens its course list in main_container, while banner taps are handled by
 * SliderItemClickListener.
 */
package com.mibera.parisanasri.fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Category;
import com.mibera.parisanasri.models.model.CategoryResponse;
import com.mibera.parisanasri.models.model.SubCategoryRequest;
import com.mibera.parisanasri.others.component.bannerslider.Slider;
import com.mibera.parisanasri.others.component.simplereycycleview.SimpleRecycleView;
import com.mibera.parisanasri.others.tools.Validator;
import com.mibera.parisanasri.adapter.CategoryAdapter;
import com.mibera.parisanasri.adapter.StringBannerAdapter;

import java.util.ArrayList;

public class SubCategoryFragment extends BaseFragment implements CategoryAdapter.OnCategoryClickListener {

    private CategoryAdapter categoryAdapter;
    // Read from the arguments in onCreateView
    private String title;
    private String parentId;

    SimpleRecycleView categoryList;
    private Slider sliderView;
    private CourseFragment categoryCoursesFragment;
    /**
     * Package-visible because SliderItemClickListener stores here the detail screen it opens.
     */
    CourseDetailFragment detailFragment;


    /**
     * The categories are shown two per row, and a new adapter replaces any earlier list. This
     * fragment receives the category taps.
     */
    void setupCategories(ArrayList<Category> categories) {

        categoryAdapter = new CategoryAdapter(getContext(), categories);
        categoryList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        categoryList.setAdapter(categoryAdapter);
        categoryAdapter.setOnCategoryClickListener(this);
    }


    /**
     * An arguments Bundle lets the framework restore the title and parentId when it recreates the
     * fragment.
     */
    public static SubCategoryFragment newInstance(String title, String parentId) {
        final SubCategoryFragment subCategoryFragment = new SubCategoryFragment();
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("parentId", parentId);
        subCategoryFragment.setArguments(arguments);
        return subCategoryFragment;
    }

    private void bindViews(View view) {

        sliderView = (Slider) view.findViewById(R.id.slider);
        categoryList = (SimpleRecycleView) view.findViewById(R.id.rcl_sub_category);

    }


    void setupSlider(final ArrayList<com.mibera.parisanasri.models.model.Slider> slides) {

        // With no slides, the slider is left without an adapter or a click listener.
        if (Validator.isEmptyList(slides))
            return;

        // The image URLs are collected in slide order, so a clicked position points to the same
        // slide in SliderItemClickListener.
        final ArrayList<String> slideImages = new ArrayList<>();
        for (com.mibera.parisanasri.models.model.Slider slide : slides)
            slideImages.add(slide.getImageUrl());

        sliderView.setAdapter(new StringBannerAdapter(getContext(), slideImages));
        sliderView.setOnSlideClickListener(new SliderItemClickListener(this, slides));
    }


    private void loadCategories() {

        SubCategoryRequest request = new SubCategoryRequest();
        // The request uses this instance's parentId.
        request.setParent_id(parentId);
        categoryList.animateTopProgress(true);

        com.androidnetworking.common.ANRequest.PostRequestBuilder builder = com.androidnetworking.AndroidNetworking.post(String.format("https://courses.example/%1$s",
                "api/category/mobileIndex"));
        builder.addApplicationJsonBody(request);
        builder.setTag("CATEGORY");
        builder.setPriority(com.androidnetworking.common.Priority.MEDIUM);
        builder.build().getAsObject(CategoryResponse.class, new SubCategoryCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_subcategory, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        bindViews(view);
        // getArguments() is non-null only for instances built through newInstance. Both values
        // must be read before loadCategories, which sends parentId.
        title = getArguments().getString("title");
        parentId = getArguments().getString("parentId");
        showMessage(title);
        loadCategories();

        return view;
    }

    @Override
    public void onCategoryClick(Category category) {

        categoryCoursesFragment = CourseFragment.newInstance(category.getName(),category.getId());
        // Category screens go into main_container through this fragment's own fragment manager.
        // Course details instead use the activity's manager and container_base.
        replaceFragment(getFragmentManager(), categoryCoursesFragment, "AllCourseFragment", R.id.main_container);

    }
}
