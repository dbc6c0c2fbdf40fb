package com.mibera.parisanasri.others.component.recycler;

/**
 * A load-more listener that reloads the list's current page.
 */
public interface RefreshListener extends OnLoadMoreListener {
    void onRefresh();

    @Override
    default void onLoadMore() {
        onRefresh();
    }
}
