/*
 * Builds a tabbed screen of the user's apps by attaching a MyAppsPagerAdapter to a ViewPager and
 * linking the TabLayout to it, all within onCreateView. The tabs get a custom font from the
 * assets, and the tab at index 3 is selected at start. A title message is shown through the base
 * fragment each time the view is created.
 */
package com.mibera.parisanasri.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.others.tools.FileUtils;
import com.mibera.parisanasri.adapter.MyAppsPagerAdapter;

public class MyAppsFragment extends BaseFragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private void bindViews(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.tablayout_manage_apps);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager_manage_apps);
    }

    public static MyAppsFragment newInstance() {
        MyAppsFragment fragment = new MyAppsFragment();

        return fragment;
    }

    /**
     * Must run after bindViews, since it uses both views.
     */
    private void setupTabs() {

        MyAppsPagerAdapter adapter = new MyAppsPagerAdapter(getChildFragmentManager(), getContext());
        viewPager.setAdapter(adapter);
        // Linking the tabs must come before the font is applied and a tab is selected, because the
        // tabs are created from the adapter's pages here.
        tabLayout.setupWithViewPager(viewPager);
        FileUtils.applyFontToTabs(tabLayout, "fonts/irsans_n.ttf");
        // Index 3 is the fourth tab, so the adapter must supply at least four pages; otherwise
        // getTabAt returns null and select throws.
        tabLayout.getTabAt(3).select();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is given, so fill-parent layout params are set on the view by hand.
        View view = inflater.inflate(R.layout.fragment_my_app, null);

        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        bindViews(view);
        setupTabs();
        showMessage("برنامه های من");
        return view;
    }
}
