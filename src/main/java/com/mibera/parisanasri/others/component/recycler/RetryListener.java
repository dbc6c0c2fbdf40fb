package com.mibera.parisanasri.others.component.recycler;

/**
 * A load-more listener that asks for the list again.
 */
public interface RetryListener extends OnLoadMoreListener {
    void onRetry();

    @Override
    default void onLoadMore() {
        onRetry();
    }
}
