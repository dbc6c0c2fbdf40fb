/*
 * Shows the slides of a BannerSliderAdapter in a ViewPager through the inner SlidePagerAdapter,
 * with the indicator dots laid over the bottom edge. Every page change passes through one
 * page-change listener, whether it comes from a swipe, from code or from the cycle runnable. That
 * listener stores selectedSlidePosition, restyles the dots and calls the change listener. The
 * static image loader must be set through init before any slide binds an image. Auto cycling posts
 * the runnable on the main looper every four seconds until the view is detached.
 */
package com.mibera.parisanasri.others.component.bannerslider;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.others.component.ColorUtils;
import com.mibera.parisanasri.others.component.bannerslider.adapter.BannerSliderAdapter;
import com.mibera.parisanasri.others.component.bannerslider.event.OnSlideChangeListener;
import com.mibera.parisanasri.others.component.bannerslider.event.OnSlideClickListener;
import com.mibera.parisanasri.others.component.bannerslider.viewholder.BannerSlideHolder;
import com.mibera.parisanasri.others.tools.DimensionUtils;

/**
 * A paging image slider with a row of indicator dots; it can cycle through its slides on its own.
 * The images are loaded by the loader given once to init.
 */
public class Slider extends FrameLayout {

    private static final long CYCLE_MILLIS = 4000;
    /**
     * Static and shared by every slider; it is null until init is called, and BannerSlideHolder
     * reads it when it binds an image.
     */
    private static SliderImageLoader imageLoader;

    public int selectedSlidePosition;
    private final ViewPager pager;
    private final LinearLayout indicators;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BannerSliderAdapter adapter;
    private OnSlideClickListener slideClickListener;
    private OnSlideChangeListener slideChangeListener;
    private int indicatorStyle;
    private boolean animateIndicators;
    private boolean cycling;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            // With no slides it returns without posting again, which ends the cycle.
            if (adapter == null || adapter.getItemCount() == 0) return;
            // Wraps back after the last slide: with 3 slides, position 2 gives (2 + 1) % 3 = 0.
            setSelectedSlide((selectedSlidePosition + 1) % adapter.getItemCount());
            handler.postDelayed(this, CYCLE_MILLIS);
        }
    };

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        // Added before the indicator row so the dots are drawn on top of the pages.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        indicators.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.bottomMargin = DimensionUtils.dp(6);
        addView(indicators, params);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every selection change arrives here, from swipes and from setSelectedSlide
                // alike.
                selectedSlidePosition = position;
                updateIndicators();
                if (slideChangeListener != null) slideChangeListener.onSlideChange(position);
            }
        });
    }

    public static void init(SliderImageLoader loader) {
        imageLoader = loader;
    }

    public static SliderImageLoader getImageLoader() {
        return imageLoader;
    }

    public BannerSliderAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BannerSliderAdapter sliderAdapter) {
        adapter = sliderAdapter;
        selectedSlidePosition = 0;
        // The inner adapter reads the adapter field, so that field must be set before this line.
        pager.setAdapter(new SlidePagerAdapter());
        indicators.removeAllViews();
        // Adds one 8 dp dot with 3 dp side margins per slide; a null adapter throws here.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimensionUtils.dp(8), DimensionUtils.dp(8));
            params.setMargins(DimensionUtils.dp(3), 0, DimensionUtils.dp(3), 0);
            indicators.addView(dot, params);
        }
        updateIndicators();
        // Slide 0 is reported directly because the listener otherwise hears only later page
        // changes; this is skipped when there are no slides.
        if (slideChangeListener != null && adapter.getItemCount() > 0) slideChangeListener.onSlideChange(0);
    }

    public void setSelectedSlide(int position) {
        // selectedSlidePosition and the dots update later, in onPageSelected.
        pager.setCurrentItem(position, true);
    }

    /** 0 draws round dots, any other value square ones. */
    public void setIndicatorStyle(int style) {
        indicatorStyle = style;
        updateIndicators();
    }

    /** When set, the selected dot is drawn larger than the others. */
    public void setAnimateIndicators(boolean animate) {
        animateIndicators = animate;
        updateIndicators();
    }

    public void setOnSlideClickListener(OnSlideClickListener listener) {
        slideClickListener = listener;
    }

    public void setSlideChangeListener(OnSlideChangeListener listener) {
        slideChangeListener = listener;
    }

    public void startAutoCycle() {
        // The guard stops a second chain of posts, which would advance the slides twice in each
        // period.
        if (cycling) return;
        cycling = true;
        handler.postDelayed(cycle, CYCLE_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels pending advances; reattaching the view does not restart them, so startAutoCycle
        // must be called again.
        handler.removeCallbacks(cycle);
        cycling = false;
        super.onDetachedFromWindow();
    }

    private void updateIndicators() {
        for (int i = 0; i < indicators.getChildCount(); i++) {
            boolean selected = i == selectedSlidePosition;
            // Builds a new drawable for each dot on every call, so style and colour changes need
            // no state kept per dot.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(indicatorStyle == 0 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            dot.setColor(ColorUtils.getColor(getContext(), selected ? R.color.colorAccent : R.color.material_grey400));
            View view = indicators.getChildAt(i);
            view.setBackground(dot);
            // Unselected dots are reset to scale 1 so the previously selected dot shrinks back.
            float scale = selected && animateIndicators ? 1.4f : 1f;
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }

    private class SlidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return adapter == null ? 0 : adapter.getItemCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its own ImageView, which instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Binding runs before the view is added, and the adapter may change the scale type
            // through the holder.
            adapter.onBindImageSlide(position, new BannerSlideHolder(imageView));
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured for each page, so each view reports its own slide.
                    if (slideClickListener != null) slideClickListener.onSlideClick(position);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Views are not recycled; a page that comes back into range is built anew.
            container.removeView((View) object);
        }
    }
}
