/*
 * Static helpers that play an animation resource on a view and can also show or hide it. Each
 * helper returns without effect when the context or the view is null.
 */
package com.mibera.parisanasri.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class ViewAnimator {



    public static void hideWithAnimation(Context context, View view, int anim_res_id) {
        if (context == null || view == null) return;
        // A view that is already GONE has nothing to hide, so no animation is played.
        if (view.getVisibility() == View.GONE) return;

        startAnimation(context, view, anim_res_id);
        Animation animation = AnimationUtils.loadAnimation(context, anim_res_id);
        // GONE is deferred to the end of the animation through HideOnAnimationEnd, so the
        // animation stays visible while it runs.
        animation.setAnimationListener(new HideOnAnimationEnd(view));
        view.startAnimation(animation);
    }


    public static void startAnimation(Context context, View view, int anim_res_id) {
        if (context == null || view == null) return;
        view.startAnimation(AnimationUtils.loadAnimation(context, anim_res_id));
    }

    public static void showWithAnimation(Context context, View view, int anim_res_id) {
        if (context == null || view == null) return;
        // A view that is already VISIBLE is left as it is, with no animation.
        if (view.getVisibility() == View.VISIBLE) return;
        startAnimation(context, view, anim_res_id);
        // The view is made visible right after the animation starts, so the animation plays on a
        // visible view.
        view.setVisibility(View.VISIBLE);
    }


}
