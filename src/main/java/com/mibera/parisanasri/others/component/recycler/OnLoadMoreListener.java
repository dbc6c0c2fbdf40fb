package com.mibera.parisanasri.others.component.recycler;

/**
 * Called when a list attached through LoadMoreScrollListener is scrolled to its end.
 */
public interface OnLoadMoreListener {
    /**
     * Runs from the scroll callback, once for each new item count at the list's end.
     */
    void onLoadMore();
}
