/*
 * Lists ticket types with title, price, capacity and a spinner for how many to take. Each bind
 * fills the spinner with the whole numbers from 0 to the ticket's capacity, selects the ticket's
 * kept count, and attaches a TicketSpinnerListener that forwards the chosen count with the ticket
 * to the TicketCountListener.
 */
package com.mibera.parisanasri.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Ticket;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.Validator;

import java.util.ArrayList;

public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.TicketViewHolder> {

    //data
    private ArrayList<Ticket> tickets;
    /**
     * Replaced by each generateNumbers call, so it holds only the list of the most recently bound
     * row.
     */
    private ArrayList<Integer> quantities;

    //component
    private Context context;
    TicketCountListener listener;

    /**
     * Builds 0 through size inclusive, so a position equals its count: a capacity of 3 gives [0,
     * 1, 2, 3], four entries. A negative size gives an empty list.
     */
    private ArrayList<Integer> generateNumbers(int size) {
        quantities = new ArrayList<>();

        for (int i = 0; i <= size; i++) {
            quantities.add(i);
        }

        Logger.log(String.valueOf(quantities));
        return quantities;
    }

    @Override
    public int getItemCount() {
        return tickets != null ? tickets.size() : 0;
    }

    public TicketAdapter setListener(TicketCountListener listener) {
        this.listener = listener;
        return this;
    }

    public TicketAdapter(Context context, ArrayList<Ticket> tickets) {
        this.context = context;
        this.tickets = tickets;
    }

    @Override
    public void onBindViewHolder(TicketViewHolder holder, int i) {
        if (Validator.isEmptyList(tickets)) {
            return;
        }

        final Ticket ticket = tickets.get(i);
        holder.typeText.setText(ticket.getTitle());
        holder.priceText.setText(ticket.getPrice());

        // The capacity is shown as text as well as bounding the spinner's choices.
        holder.numberText.setText(String.valueOf(ticket.getCapacity()));

        SpinnerIntegerAdapter ticketAdapter = new SpinnerIntegerAdapter(context, R.layout.spinner_item_list, generateNumbers(ticket.getCapacity()));
        holder.countSpinner.setAdapter(ticketAdapter);
        // getRes is used as a spinner position, which equals a count because the list starts at 0.
        holder.countSpinner.setSelection(ticket.getRes());
        // The selection listener is set after the adapter. Spinners report the initial selection,
        // so the listener receives the ticket's kept count right after binding.
        holder.countSpinner.setOnItemSelectedListener(new TicketSpinnerListener(this, ticket, holder));

    }

    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_ticket, viewGroup, false);
        return new TicketViewHolder(v);
    }

    public class TicketViewHolder extends RecyclerView.ViewHolder {

        private TextView typeText, priceText;
        Spinner countSpinner;
        public TextView numberText;

        public TicketViewHolder(View view) {
            super(view);

            typeText = (TextView) view.findViewById(R.id.txt_type);
            priceText = (TextView) view.findViewById(R.id.txt_price);
            countSpinner = (Spinner) view.findViewById(R.id.spn_num);
            numberText = (TextView) view.findViewById(R.id.txt_number_ticket);

        }
    }


    /**
     * count is the spinner position, which is also the number chosen, from 0 up to the capacity.
     */
    public interface TicketCountListener {
        void onCountSelected(Ticket ticket, Integer count);
    }
}
