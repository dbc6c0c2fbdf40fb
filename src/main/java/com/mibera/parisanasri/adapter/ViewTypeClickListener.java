/*
 * Passes the CategoryType fixed at construction to the ViewTypeAdapter's listener on each click,
 * and does nothing while that listener is null.
 */
package com.mibera.parisanasri.adapter;

import android.view.View;

import com.mibera.parisanasri.enums.CategoryType;

class ViewTypeClickListener implements View.OnClickListener {

    final ViewTypeAdapter adapter;
    final CategoryType action;


    ViewTypeClickListener(ViewTypeAdapter adapter, CategoryType action) {
        this.adapter = adapter;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null)
            adapter.listener.onViewTypeClick(action);
    }
}
