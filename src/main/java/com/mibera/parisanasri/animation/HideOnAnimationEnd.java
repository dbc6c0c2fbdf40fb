/*
 * Animation listener that sets its view to GONE once the animation ends. This lets a hide
 * animation play on a still-visible view before the view leaves the layout. Start and repeat
 * events are ignored.
 */
package com.mibera.parisanasri.animation;

import android.view.View;
import android.view.animation.Animation;

final class HideOnAnimationEnd implements Animation.AnimationListener {

    final View view;

    HideOnAnimationEnd(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Do nothing
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Do nothing
    }

}
