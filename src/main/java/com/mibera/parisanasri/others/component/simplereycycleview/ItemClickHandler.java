/*
 * Click listener for one bound row: it keeps the ListItem and view holder captured at bind time
 * and, on click, passes them to the adapter's itemListener, read per click, doing nothing while it
 * is null.
 */
package com.mibera.parisanasri.others.component.simplereycycleview;

import android.view.View;

class ItemClickHandler implements View.OnClickListener {
    final SimpleItemAdapter adapter;
    final ListItem item;
    final SimpleItemAdapter.ItemViewHolder holder;

    ItemClickHandler(
            SimpleItemAdapter adapter,
            ListItem item,
            SimpleItemAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemListener != null) {
            adapter.itemListener.onItemClick(item, holder);
        }
    }
}
