/*
 * Shows the category screen. On view creation it binds a banner slider and two grids, then posts a
 * category request whose response goes to CategoryListCallback; setCategories and setSliders are
 * the package-visible entry points that fill the grid and the banner. Clicks go through
 * onCategoryClick, which places one of three kinds of screens in main_container. The fixed ids "5"
 * and "4" open course lists with their own endpoints, leaf categories open a course list, and
 * parent categories open a subcategory level. loadStaticCategories builds the two fixed tiles
 * locally rather than from the server.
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
import com.mibera.parisanasri.others.component.bannerslider.Slider;
import com.mibera.parisanasri.others.component.simplereycycleview.SimpleRecycleView;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.Validator;
import com.mibera.parisanasri.adapter.CategoryAdapter;
import com.mibera.parisanasri.adapter.StringBannerAdapter;

import java.util.ArrayList;

import com.androidnetworking.common.ANRequest.PostRequestBuilder;
import com.androidnetworking.common.Priority;

public class CategoryFragment extends BaseFragment implements CategoryAdapter.OnCategoryClickListener {

    SimpleRecycleView categoryRecycler;
    private SimpleRecycleView staticCategoryRecycler;
    private Slider slider;
    private CategoryAdapter categoryAdapter;
    private SubCategoryFragment subCategoryFragment;
    private CourseFragment categoryCoursesFragment;
    CourseDetailFragment detailFragment;

    private CourseListFragment courseListFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_category, null);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        bindViews(rootView);
        // Must run after bindViews, because it starts the progress animation on categoryRecycler.
        loadCategories();
        showMessage(" دسته بندی ها");
        return rootView;
    }

    private void bindViews(View rootView) {
        slider = (Slider) rootView.findViewById(R.id.slider);
        categoryRecycler = (SimpleRecycleView) rootView.findViewById(R.id.rcl_category);
        staticCategoryRecycler = (SimpleRecycleView) rootView.findViewById(R.id.rcl_category_static);
    }


    /**
     * Builds a new two-column adapter on every call. categoryAdapter is shared with
     * loadStaticCategories, so the field holds whichever adapter was created last.
     */
    void setCategories(ArrayList<Category> categories) {
        categoryAdapter = new CategoryAdapter(getContext(), categories);
        categoryRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        categoryRecycler.setAdapter(categoryAdapter);
        categoryAdapter.setOnCategoryClickListener(this);

    }

    public static CategoryFragment newInstance() {
        return new CategoryFragment();
    }

    private void loadCategories() {
        // Shows the grid's top progress indicator before the request is posted.
        categoryRecycler.animateTopProgress(true);
        Logger.log(String.format("https://academy.example/%1$s", "api/category/mobileIndex"));
        // The request is sent with tag "CATEGORY"; the response is delivered to CategoryListCallback.
        final PostRequestBuilder req = com.androidnetworking.AndroidNetworking.post(String.format("https://academy.example/%1$s", "api/category/mobileIndex"));
        req.setTag("CATEGORY");

        req.setPriority(Priority.MEDIUM);
        req.build().getAsObject(CategoryResponse.class, new CategoryListCallback(this));

    }

    /**
     * Builds two local tiles whose ids "5" and "4" are matched literally in onCategoryClick.
     * Changing an id here means changing that comparison too, or the tile falls through to the
     * generic branches.
     */
    final void loadStaticCategories() {
        ArrayList<Category> categories = new ArrayList<>();
        categories.add(new Category("5","سمینارها", R.mipmap.ic_seminar));
        categories.add(new Category("4","محصولات",R.mipmap.ic_product));


        categoryAdapter = new CategoryAdapter(getContext(), categories);
        staticCategoryRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));


        staticCategoryRecycler.setAdapter(categoryAdapter);
        categoryAdapter.setOnCategoryClickListener(this);
    }


    @Override
    public void onCategoryClick(Category category) {

        // The fixed ids are checked before isParent, so these two tiles never reach the leaf or
        // parent branches. These two branches replace through the activity's support fragment
        // manager, the others through getFragmentManager().
        if(category.getId().equals("5")){
            // Passes the display title and the relative endpoint path that the list screen is
            // built with; "4" gets a different title and endpoint below.
            courseListFragment = courseListFragment.newInstance("سمینارها","api/category/seminarMobile");

            replaceFragment(getActivity().getSupportFragmentManager()
                    , courseListFragment
                    , "AllCourseFragment"
                    , R.id.main_container);
        } else if(category.getId().equals("4")){
            courseListFragment = courseListFragment.newInstance("محصولات پستی","api/category/productMobile");
            replaceFragment(getActivity().getSupportFragmentManager()
                    , courseListFragment
                    , "AllCourseFragment"
                    , R.id.main_container);
        } else if (!category.isParent()) {
            categoryCoursesFragment = CourseFragment.newInstance(category.getName(), category.getId());
            replaceFragment(getFragmentManager()
                    , categoryCoursesFragment
                    , "AllCourseFragment"
                    , R.id.main_container);
        } else {
            subCategoryFragment = SubCategoryFragment.newInstance(category.getName(), category.getId());
            replaceFragment(getFragmentManager()
                    , subCategoryFragment
                    , "SubCategoryFragment"
                    , R.id.main_container);
        }


    }

    void setSliders(ArrayList<com.mibera.parisanasri.models.model.Slider> sliders) {
        // For an empty list, the banner keeps whatever adapter and click listener it already had.
        if (Validator.isEmptyList(sliders)) {
            return;
        }
        // Only image URLs go to the banner adapter, while SliderClickListener gets the full
        // objects in the same order. For example, with three sliders the third URL sits at index
        // 2, matching sliders.get(2).
        ArrayList<String> slidersUrl = new ArrayList<>();
        for (com.mibera.parisanasri.models.model.Slider s : sliders) {
            slidersUrl.add(s.getImageUrl());
        }
        StringBannerAdapter adapter = new StringBannerAdapter(getContext(), slidersUrl);
        slider.setAdapter(adapter);
        slider.setOnSlideClickListener(new SliderClickListener(this, sliders));
    }

}
