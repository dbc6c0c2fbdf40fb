/*
 * Keeps the caller's adapter in actualAdapter and, while shimmering, shows a six-row grey
 * placeholder adapter in its place. A setAdapter call during the shimmer only stores the adapter,
 * and hideShimmer installs it.
 */
package com.mibera.parisanasri.others.component.shimmerrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.others.component.ColorUtils;
import com.mibera.parisanasri.others.tools.DimensionUtils;

/**
 * A RecyclerView that can show grey placeholder rows in place of its items while they load.
 */
public class ShimmerRecyclerView extends RecyclerView {

    private static final int PLACEHOLDER_ROWS = 6;
    private Adapter actualAdapter;
    private boolean shimmering;

    public ShimmerRecyclerView(Context context) {
        super(context);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        actualAdapter = adapter;
        if (!shimmering) super.setAdapter(adapter);
    }

    @Override
    public Adapter getAdapter() {
        // Returns the stored adapter, not the placeholder, so callers see their own adapter even
        // while shimmering.
        return actualAdapter;
    }

    public void showShimmer() {
        shimmering = true;
        // Calls super directly so actualAdapter is kept; calling this twice just installs a new
        // placeholder.
        super.setAdapter(new PlaceholderAdapter());
    }

    public void hideShimmer() {
        // Does nothing unless shimmering, so it will not reset an adapter that is already showing.
        if (!shimmering) return;
        shimmering = false;
        super.setAdapter(actualAdapter);
    }

    private static class PlaceholderAdapter extends Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            row.setBackgroundColor(ColorUtils.getColor(parent.getContext(), R.color.material_grey200));
            // Each row is a plain grey view 72 dp high, with 8 dp side margins and 4 dp top and
            // bottom margins.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, DimensionUtils.dp(72));
            params.setMargins(DimensionUtils.dp(8), DimensionUtils.dp(4), DimensionUtils.dp(8), DimensionUtils.dp(4));
            row.setLayoutParams(params);
            // An anonymous subclass is needed because ViewHolder is abstract.
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return PLACEHOLDER_ROWS;
        }
    }
}
