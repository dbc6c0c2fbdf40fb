/*
 * The toolbar is switched first and the screen second, for any position. The fragments are the
 * instances the activity already holds, so choosing a tab again reuses the same object.
 * PrimaryBottomNavReselectListener runs this same code on a second tap, so it must be safe to
 * repeat.
 */
package com.mibera.parisanasri.views.activities;

import android.view.View;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.others.component.bottomnavigationbar.BottomNavigationBar;

/**
 * Opens the screen of the tab chosen in the bottom bar (search 0, profile 1, category 2, home 3)
 * and shows the search field in the toolbar for the search tab only.
 */
class PrimaryBottomNavSelectListener implements BottomNavigationBar.OnSelectListener {
    final PrimaryActivity activity;

    PrimaryBottomNavSelectListener(PrimaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int position) {
        boolean search = position == 0;
        // One visibility is shared by the five toolbar views for non-search tabs, and the three
        // search views take the opposite one.
        int toolbar = search ? View.GONE : View.VISIBLE;
        activity.title_toolbar.setVisibility(toolbar);
        activity.basketLayout.setVisibility(toolbar);
        activity.notifLayout.setVisibility(toolbar);
        activity.userImage.setVisibility(toolbar);
        activity.menuIcon.setVisibility(toolbar);
        activity.searchField.setVisibility(search ? View.VISIBLE : View.GONE);
        activity.clearButton.setVisibility(search ? View.VISIBLE : View.GONE);
        activity.voiceButton.setVisibility(search ? View.VISIBLE : View.GONE);
        // A position outside 0–3 sets the toolbar as for a non-search tab but replaces no screen.
        switch (position) {
            case 0:
                activity.replaceFragmentWithTag(activity.getSupportFragmentManager(), activity.searchFragment, "SearchFragment", R.id.main_container);
                break;
            case 1:
                // Tab 1 names no fragment here; the activity's openProfileOrLogin decides what
                // opens.
                activity.openProfileOrLogin();
                break;
            case 2:
                activity.replaceFragmentWithTag(activity.getSupportFragmentManager(), activity.categoryFragment, "CategoryFragment", R.id.main_container);
                break;
            case 3:
                activity.replaceFragmentWithTag(activity.getSupportFragmentManager(), activity.homeFragment, "HomeFragment", R.id.main_container);
                break;
        }
    }
}
