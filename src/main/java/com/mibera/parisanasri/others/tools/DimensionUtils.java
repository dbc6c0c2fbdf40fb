package com.mibera.parisanasri.others.tools;

import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import com.mibera.parisanasri.ApplicationLoader;

import java.util.HashMap;

/**
 * Sizes in dp, the asset typefaces (cached per path) and the shake animation, for code without a
 * Context of its own: it reads ApplicationLoader.appContext.
 */
public class DimensionUtils {

    /**
     * Guarded by synchronizing on the map itself.
     */
    private static final HashMap<String, Typeface> typefaces = new HashMap<>();

    public static int dp(float value) {
        return dpToPx(value);
    }

    public static int dpToPx(float value) {
        float density = ApplicationLoader.appContext.getResources().getDisplayMetrics().density;
        // Rounds up, so any positive dp gives at least 1 px; for example, 24 dp at density 1.5 is
        // 36 px, and 0.5 dp at 1.5 is 1 px.
        return (int) Math.ceil(density * value);
    }

    /**
     * The typeface of the font file under assets; null when the file can't be read.
     */
    public static Typeface getTypeface(String assetPath) {
        synchronized (typefaces) {
            if (!typefaces.containsKey(assetPath)) {
                try {
                    typefaces.put(assetPath, Typeface.createFromAsset(ApplicationLoader.appContext.getAssets(), assetPath));
                } catch (Exception e) {
                    // The failure is not cached, so the next call tries the asset again.
                    return null;
                }
            }
            return typefaces.get(assetPath);
        }
    }

    public static Typeface loadTypeface(String assetPath) {
        return getTypeface(assetPath);
    }

    /**
     * The text with the font of assetPath over its whole length.
     */
    public static CharSequence applyTypeface(String assetPath, CharSequence text) {
        Typeface typeface = getTypeface(assetPath);
        // A null text or a missing font returns the text unchanged.
        if (text == null || typeface == null) return text;
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new CustomTypefaceSpan("", typeface), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static CharSequence applyFont(String assetPath, String text) {
        return applyTypeface(assetPath, text);
    }

    /**
     * Shakes the view sideways by x dp, alternating direction, from the given step until the
     * sixth, where it comes back to rest.
     */
    public static void shakeView(View view, float x, int step) {
        animateTranslation(view, x, step);
    }

    static void animateTranslation(View view, float x, int step) {
        // Step 6 ends the shake and puts the view back at rest.
        if (step == 6) {
            view.setTranslationX(0);
            return;
        }
        // Each step animates to x dp over 50 ms; AnimationRepeatListener receives the step and x
        // to carry on.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", dp(x));
        animator.setDuration(50);
        animator.addListener(new AnimationRepeatListener(view, step, x));
        animator.start();
    }
}
