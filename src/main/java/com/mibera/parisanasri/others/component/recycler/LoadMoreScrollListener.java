package com.mibera.parisanasri.others.component.recycler;

import android.support.v7.widget.RecyclerView;

/**
 * Calls the listener once each time the list is scrolled down to its last item; it calls again
 * only after the list has grown.
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    private OnLoadMoreListener listener;
    /**
     * -1 matches no real item count, so the first arrival at the end always calls.
     */
    private int countAtLastCall = -1;

    public void attach(RecyclerView recyclerView, OnLoadMoreListener listener) {
        this.listener = listener;
        recyclerView.addOnScrollListener(this);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Only downward scrolls that can't go further down count.
        if (dy <= 0 || adapter == null || recyclerView.canScrollVertically(1)) return;
        // An unchanged count means nothing has been added since the last call, so the call is not
        // repeated.
        if (adapter.getItemCount() == countAtLastCall) return;
        countAtLastCall = adapter.getItemCount();
        listener.onLoadMore();
    }
}
