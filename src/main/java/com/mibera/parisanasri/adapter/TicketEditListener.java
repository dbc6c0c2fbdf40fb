/*
 * Reopens a ticket row for editing on click: the info panel is hidden, the form root is shown, and
 * the adapter's editState is set to 0.
 */
package com.mibera.parisanasri.adapter;

import android.view.View;

class TicketEditListener implements View.OnClickListener {

    final TicketInfoAdapter.TicketInfoViewHolder holder;
    final TicketInfoAdapter infoAdapter;

    TicketEditListener(TicketInfoAdapter adapter, TicketInfoAdapter.TicketInfoViewHolder holder) {
        this.infoAdapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        holder.infoPanel.setVisibility(View.GONE);
        holder.rootView.setVisibility(View.VISIBLE);

        infoAdapter.editState = 0;
    }
}
