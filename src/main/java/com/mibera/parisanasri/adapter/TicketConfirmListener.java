/*
 * Sends the name and mobile entered in a ticket row, with the ticket's id and title and the row's
 * holder, to the TicketInfoAdapter's form listener when the confirm button is clicked.
 */
package com.mibera.parisanasri.adapter;

import android.view.View;

import com.mibera.parisanasri.models.model.Ticket;

class TicketConfirmListener implements View.OnClickListener {

    final TicketInfoAdapter.TicketInfoViewHolder holder;
    final Ticket ticket;
    final TicketInfoAdapter infoAdapter;


    TicketConfirmListener(TicketInfoAdapter adapter, TicketInfoAdapter.TicketInfoViewHolder holder, Ticket ticket) {
        this.infoAdapter = adapter;
        this.holder = holder;
        this.ticket = ticket;
    }

    @Override
    public void onClick(View view) {
        // The fields are read at click time, so edits made after binding are included.
        if (infoAdapter.listener != null)
            infoAdapter.listener.onConfirm(holder.usernameEditText.getText().toString(), holder.mobileEditText.getText().toString(), ticket.getId(), ticket.getTitle(), holder);

    }
}
