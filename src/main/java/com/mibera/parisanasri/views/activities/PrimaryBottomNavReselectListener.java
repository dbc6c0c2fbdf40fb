package com.mibera.parisanasri.views.activities;

import com.mibera.parisanasri.others.component.bottomnavigationbar.BottomNavigationBar;

/**
 * A second tap on the selected tab opens its screen again, leaving whatever was opened over it.
 */
class PrimaryBottomNavReselectListener implements BottomNavigationBar.OnReselectListener {
    final PrimaryActivity activity;

    PrimaryBottomNavReselectListener(PrimaryActivity activity) {
        this.activity = activity;
    }

    /**
     * Hands off to a new select listener, so a reselect resets the toolbar and replaces the
     * fragment just as a first selection does.
     */
    @Override
    public void onReselect(int position) {
        new PrimaryBottomNavSelectListener(activity).onSelect(position);
    }
}
