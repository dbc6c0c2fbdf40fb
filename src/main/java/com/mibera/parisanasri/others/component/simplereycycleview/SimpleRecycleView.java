/*
 * Wraps a shimmer recycler view in a layout that also holds a title, a message text, header,
 * footer and custom-view containers, three progress bars and a floating action button. The
 * constructors inflate the layout into this view and look up each child once; the public methods
 * then switch which children are visible or configure them, with the list, the message and the
 * center progress standing in for each other as content. Data arrives either as a ready adapter
 * through setAdapter or as ListItem rows through setArrayList, which builds a SimpleItemAdapter
 * and registers this view as its item listener so clicks reach the ItemClickListener. FAB clicks
 * reach the FabClickListener through FabClickHandler, which reads the package-private field at
 * click time.
 */
package com.mibera.parisanasri.others.component.simplereycycleview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.animation.ViewAnimator;
import com.mibera.parisanasri.others.component.shimmerrecyclerview.ShimmerRecyclerView;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.Validator;

import java.util.ArrayList;

/**
 * Wraps a shimmer RecyclerView with predefined elements.
 */
public class SimpleRecycleView<T extends RecyclerView.ViewHolder>
        extends LinearLayout
        implements SimpleItemAdapter.AdapterItemListener {

    /**
     * Defines the callback for Floating Action Button click.
     */
    public interface FabClickListener {

        /**
         * Fired when the floating action button is clicked.
         */
        void onFabClick();
    }

    /**
     * Contains event handlers for recycler view item click events.
     */
    public interface ItemClickListener {
        /**
         * Fired when on item of view has been clicked.
         *
         * @param item The relevant data.
         * @param itemViewHolder The view holder.
         */
        void onItemClick(ListItem item, SimpleItemAdapter.ItemViewHolder itemViewHolder);
    }

    /**
     * Provides the adapter that holds and bind data.
     */
    private SimpleItemAdapter itemAdapter;

    /**
     * Provides the click listener for when an item is clicked.
     */
    private ItemClickListener itemClickListener;

    /**
     * Container for custom views.
     */
    private ViewGroup customViewContainer;

    /**
     * Container for header elements.
     */
    private ViewGroup headerContainer;

    /**
     * Container for footer elements.
     */
    private ViewGroup footerContainer;

    /**
     * Represents the message text widget of this view.
     */
    private TextView messageText;

    /**
     * Represents the title widget of this view.
     */
    private TextView titleText;

    /**
     * Represents the shimmer recycler view.
     */
    private ShimmerRecyclerView shimmerRecyclerView;

    /**
     * Represents the floating button widget of this view.
     */
    private FloatingActionButton floatingButton;

    /**
     * Provides the context this view belongs to.
     */
    private Context context;

    /**
     * Contains event handlers for when fab is clicked.
     */
    FabClickListener fabClickListener;

    /**
     * Represents the progress that is placed in the center.
     */
    private ProgressBar centerProgress;

    /**
     * Represents the progress that is placed on top of the view.
     */
    private ProgressBar topProgress;

    /**
     * Represents the progress that is placed on the bottom of the view.
     */
    private ProgressBar bottomProgress;

    /**
     * Every constructor ends in setup, so the child views exist and defaults are applied before
     * any public method can be called.
     */
    public SimpleRecycleView(Context context) {
        super(context);
        setup(context);
    }

    public SimpleRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public SimpleRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    /**
     * Finds all children first, since setCustomView and setShimmerActive below dereference
     * customViewContainer, shimmerRecyclerView, the header, message text and center progress. The
     * resulting start state shows the list with no shimmer, custom view, FAB, top or bottom
     * progress, and hides the message text and center progress.
     */
    private void initViews() {
        customViewContainer = findViewById(R.id.container_custom_view_rcl);
        footerContainer = findViewById(R.id.container_footer_rcl);
        headerContainer = findViewById(R.id.container_header_rcl);
        centerProgress = findViewById(R.id.prg_loading_center);
        bottomProgress = findViewById(R.id.prg_loading_bottom);
        topProgress = findViewById(R.id.prg_loading_top);
        floatingButton = findViewById(R.id.fab);
        titleText = findViewById(R.id.txt_title);
        messageText = findViewById(R.id.txt);
        shimmerRecyclerView = findViewById(R.id.rcl);
        floatingButton.setVisibility(GONE);
        topProgress.setVisibility(GONE);
        bottomProgress.setVisibility(GONE);
        setCustomView(null);
        setShimmerActive(false);
        floatingButton.setOnClickListener(new FabClickHandler(this));
    }

    private void setup(Context context) {
        // Inflating with this as root adds the layout's views as children of this LinearLayout,
        // which initViews then searches.
        LayoutInflater.from(context).inflate(R.layout.recyle_view_simple, this);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        initViews();
        // context is stored after initViews, which does not read it; setAdapter and setArrayList
        // use it to load the no-results string.
        this.context = context;
    }

    /**
     * Receives clicks from the SimpleItemAdapter created in setArrayList and forwards them to the
     * outside listener if one is set.
     */
    @Override
    public void onItemClick(ListItem item, SimpleItemAdapter.ItemViewHolder itemViewHolder) {
        if (itemClickListener != null) itemClickListener.onItemClick(item, itemViewHolder);
    }

    /**
     * Replaces the content with the message: the custom view is removed, not just hidden, and the
     * header is hidden but kept, so setLoadingState(false) can bring it back. The footer is left
     * as it is.
     */
    public void showMessage(String message) {
        centerProgress.setVisibility(GONE);
        setCustomView(null);
        headerContainer.setVisibility(GONE);
        shimmerRecyclerView.setVisibility(GONE);
        messageText.setVisibility(VISIBLE);
        messageText.setText(message);
        invalidate();
    }

    /**
     * Slides the bottom bar in or out through ViewAnimator with the matching bottom animation;
     * initViews starts it hidden.
     */
    public void animateBottomProgress(boolean show) {
        if (show) {
            ViewAnimator.showWithAnimation(
                    getContext(),
                    bottomProgress,
                    R.anim.slide_in_bottom);
        } else {
            ViewAnimator.hideWithAnimation(
                    getContext(),
                    bottomProgress,
                    R.anim.slide_out_bottom);
        }
    }

    /**
     * True shows only the center progress; false shows the list and any header that showMessage
     * hid. The message text is hidden either way.
     */
    public void setLoadingState(boolean state) {
        if (state) {
            shimmerRecyclerView.setVisibility(GONE);
            messageText.setVisibility(GONE);
            centerProgress.setVisibility(VISIBLE);
        } else {
            shimmerRecyclerView.setVisibility(VISIBLE);
            headerContainer.setVisibility(headerContainer.getChildCount() > 0 ? VISIBLE : GONE);
            messageText.setVisibility(GONE);
            centerProgress.setVisibility(GONE);
        }
        invalidate();
    }

    public void animateTopProgress(boolean show) {
        if (show) {
            ViewAnimator.showWithAnimation(getContext(), topProgress, R.anim.slide_in_top);
        } else {
            ViewAnimator.hideWithAnimation(getContext(), topProgress, R.anim.slide_out_top);
        }
    }

    public void setShimmerActive(boolean active) {
        // Runs setLoadingState(false) first, so turning shimmer on or off also shows the list and
        // hides the message and center progress.
        setLoadingState(false);
        if (active) {
            shimmerRecyclerView.showShimmer();
        } else {
            shimmerRecyclerView.hideShimmer();
        }
        invalidate();
    }

    public RecyclerView.Adapter<T> getAdapter() {
        return shimmerRecyclerView.getAdapter();
    }

    public RecyclerView getRecyclerView() {
        return shimmerRecyclerView;
    }

    /**
     * A null adapter shows the no-results message instead. Otherwise loading state, shimmer and
     * custom view are all cleared before the adapter is installed. This path does not register
     * this view as item listener, so ItemClickListener only hears rows from setArrayList unless
     * the caller wires it.
     */
    public void setAdapter(RecyclerView.Adapter<T> adapter) {
        if (adapter == null) {
            showMessage(ResourceUtils.getString(context, R.string.no_results_found));
        } else {
            setLoadingState(false);
            setShimmerActive(false);
            setCustomView(null);
            shimmerRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * An empty list shows the no-results message. Otherwise a new SimpleItemAdapter replaces any
     * previous one on every call; unlike setAdapter, this leaves the shimmer state and the custom
     * view as they were.
     */
    public void setArrayList(ArrayList<ListItem> dataList) {
        if (Validator.isEmptyList(dataList)) {
            showMessage(ResourceUtils.getString(context, R.string.no_results_found));
        } else {
            setLoadingState(false);
            itemAdapter = new SimpleItemAdapter(context, dataList);
            itemAdapter.setItemListener(this);
            shimmerRecyclerView.setAdapter(itemAdapter);
            itemAdapter.notifyDataSetChanged();
        }
    }

    public void setCustomView(View view) {
        // Clearing first keeps at most one custom view in the container; null just leaves it empty
        // and hidden. setFooter and setHeader follow the same rule.
        customViewContainer.removeAllViews();
        if (view == null) {
            customViewContainer.setVisibility(GONE);
        } else {
            customViewContainer.setVisibility(VISIBLE);
            customViewContainer.addView(view);
        }
    }

    public void setFabBackgroundColor(int color) {
        // valueOf gives a single-color state list, so the same tint applies in pressed, focused
        // and other states.
        floatingButton.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    public void setFabImageDrawble(Drawable drawable) {
        floatingButton.setImageDrawable(drawable);
    }

    public void setFabImageResource(int drawable) {
        floatingButton.setImageResource(drawable);
    }

    public void setFooter(View view) {
        footerContainer.removeAllViews();
        if (view == null) {
            footerContainer.setVisibility(GONE);
        } else {
            footerContainer.setVisibility(VISIBLE);
            footerContainer.addView(view);
        }
    }


    public void setHasFixedSize(boolean val) {
        shimmerRecyclerView.setHasFixedSize(val);
    }

    public void setHeader(View view) {
        headerContainer.removeAllViews();
        if (view == null) {
            headerContainer.setVisibility(GONE);
        } else {
            headerContainer.setVisibility(VISIBLE);
            headerContainer.addView(view);
        }
    }

    /**
     * Without a layout manager the RecyclerView lays out no rows, so this must be set for rows to
     * appear.
     */
    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        shimmerRecyclerView.setLayoutManager(manager);
        invalidate();
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnFloatingActionButtonListener(FabClickListener listener) {
        fabClickListener = listener;
    }

    public void setOnScrollChangeListener(RecyclerView.OnScrollListener onScrollChangeListener) {
        shimmerRecyclerView.setOnScrollListener(onScrollChangeListener);
    }


    /**
     * A null title hides the widget; an empty string still shows it.
     */
    public void setTitle(String title) {
        if (title == null) {
            titleText.setVisibility(GONE);
        } else {
            titleText.setVisibility(VISIBLE);
            titleText.setText(title);
        }
        invalidate();
    }

    public void setTitleColor(int color) {
        titleText.setTextColor(color);
        invalidate();
    }

}
