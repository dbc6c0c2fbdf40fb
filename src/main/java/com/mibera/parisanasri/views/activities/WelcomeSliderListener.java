/*
 * The list is read at each change, so it follows whatever welcomes holds at that moment.
 */
package com.mibera.parisanasri.views.activities;

import com.mibera.parisanasri.models.model.Welcome;
import com.mibera.parisanasri.others.component.bannerslider.event.OnSlideChangeListener;

/**
 * Shows the title and text of the welcome slide in view.
 */
class WelcomeSliderListener implements OnSlideChangeListener {
    final WelcomeActivity activity;

    WelcomeSliderListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlideChange(int position) {
        // Does nothing before the list arrives or past its end; for example, position 3 with three
        // slides.
        if (activity.welcomes == null || position >= activity.welcomes.size()) return;
        Welcome welcome = activity.welcomes.get(position);
        activity.titleText.setText(welcome.getTitle());
        activity.descriptionText.setText(welcome.getDescription());
    }
}
