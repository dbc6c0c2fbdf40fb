/*
 * Chains translation animations: each time one ends, the next one starts through
 * DimensionUtils.animateTranslation with step raised by one, so the steps play back to back.
 */
package com.mibera.parisanasri.others.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class AnimationRepeatListener extends AnimatorListenerAdapter {
    final View view;
    final int step;
    final float diff;
    AnimationRepeatListener(final View view, final int step, final float diff) {
        this.view = view;
        this.step = step;
        this.diff = diff;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The end of step 5 targets 0, putting the view back at rest; the end of any other step
        // targets -diff.
        DimensionUtils.animateTranslation(this.view, this.step == 5 ? 0 : -diff, this.step + 1);
    }
}
