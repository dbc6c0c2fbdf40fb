/*
 * Forwards each spinner selection in a ticket row to the TicketAdapter's count listener, passing
 * the ticket and the selected position as the count.
 */
package com.mibera.parisanasri.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.mibera.parisanasri.models.model.Ticket;

class TicketSpinnerListener implements AdapterView.OnItemSelectedListener {


    final Ticket ticket;
    final TicketAdapter.TicketViewHolder holder;
    final TicketAdapter ticketAdapter;


    TicketSpinnerListener(TicketAdapter adapter, Ticket ticket, TicketAdapter.TicketViewHolder holder) {
        this.ticketAdapter = adapter;
        this.ticket = ticket;
        this.holder = holder;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The position is read from the holder's spinner rather than taken from i; the two match
        // while this listener sits on that spinner.
        if (ticketAdapter.listener != null)
            ticketAdapter.listener.onCountSelected(ticket, holder.countSpinner.getSelectedItemPosition());

    }

    /**
     * Clearing the selection sends nothing.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
