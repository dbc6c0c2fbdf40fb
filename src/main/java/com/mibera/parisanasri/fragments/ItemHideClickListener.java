/*
 * Click handler for a ticket row in BasketFragment. It hides the holder's info panel and shows its
 * root view again, swapping which of the two is visible.
 */
package com.mibera.parisanasri.fragments;

import android.view.View;

import com.mibera.parisanasri.adapter.TicketInfoAdapter;

class ItemHideClickListener implements View.OnClickListener {
    final BasketFragment fragment;
    final TicketInfoAdapter.TicketInfoViewHolder holder;

    ItemHideClickListener(BasketFragment fragment, TicketInfoAdapter.TicketInfoViewHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.infoPanel.setVisibility(View.GONE);
        holder.rootView.setVisibility(View.VISIBLE);
    }
}
