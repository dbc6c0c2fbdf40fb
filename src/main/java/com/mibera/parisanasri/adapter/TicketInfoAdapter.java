/*
 * Lists one details form per ticket, where the user enters a name and a mobile number. Binding
 * fills the form from the Ticket, shows the form, hides the info panel and attaches two click
 * listeners: TicketEditListener switches the row back to the form, and TicketConfirmListener reads
 * the fields and hands them to the TicketFormListener. The code here only ever hides the info
 * panel; onConfirm receives the holder, so its receiver can change the row.
 */
package com.mibera.parisanasri.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Ticket;
import com.mibera.parisanasri.others.component.ElhamEditText;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.Validator;

import java.util.ArrayList;

public class TicketInfoAdapter extends RecyclerView.Adapter<TicketInfoAdapter.TicketInfoViewHolder> {

    //data
    private ArrayList<Ticket> tickets;

    //component
    private Context context;
    /**
     * Set by the constructor and reset to 0 by TicketEditListener. It is not read by this class.
     */
    int editState;

    /**
     * Package-visible so TicketConfirmListener can reach it; while it is null a confirm click does
     * nothing.
     */
    TicketFormListener listener;

    @Override
    public int getItemCount() {
        return tickets != null ? tickets.size() : 0;
    }

    public TicketInfoAdapter setListener(TicketFormListener listener) {
        this.listener = listener;
        return this;
    }

    public TicketInfoAdapter(Context context, ArrayList<Ticket> tickets, int editState) {
        this.context = context;
        this.tickets = tickets;
        this.editState = editState;
        Logger.log(editState + " ");
    }

    @Override
    public void onBindViewHolder(TicketInfoViewHolder holder, int i) {
        if (Validator.isEmptyList(tickets)) {
            return;
        }

        final Ticket ticket = tickets.get(i);

        // A new edit listener is made on each bind, tied to this holder.
        holder.editButton.setOnClickListener(new TicketEditListener(this, holder));
        // A reused row starts as this ticket's open form, with this ticket's holder details.
        holder.usernameEditText.setText(ticket.getName());
        holder.mobileEditText.setText(ticket.getPhone());
        holder.infoPanel.setVisibility(View.GONE);
        holder.rootView.setVisibility(View.VISIBLE);

        // The heading is a fixed prefix followed by the id in parentheses: id "12" gives the
        // prefix then " ( 12 )".
        holder.ticketNumberText.setText("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0644\u06cc\u0637 ( " + ticket.getId() + " )");
        holder.ticketNameText.setText(ticket.getTitle());

        // The keyboard moves on to the mobile field.
        holder.usernameEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        holder.usernameEditText.setInputType(InputType.TYPE_CLASS_TEXT);

        // The length cap, IME actions and input types are set on every bind, so a reused holder
        // always gets them.
        holder.mobileEditText.setMaxLength(11);
        // The mobile is the last field.
        holder.mobileEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // TYPE_CLASS_NUMBER asks for a numeric keyboard, so the mobile field is entered as digits.
        holder.mobileEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The confirm listener keeps this ticket, so a recycled holder sends the id and title of
        // the ticket last bound to it.
        holder.confirmButton.setOnClickListener(new TicketConfirmListener(this, holder, ticket));
    }

    @Override
    public TicketInfoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_user_info_ticket, viewGroup, false);
        return new TicketInfoViewHolder(v);
    }

    public class TicketInfoViewHolder extends RecyclerView.ViewHolder {

        private TextView ticketNameText, ticketNumberText;
        /**
         * Public so the listener classes and the TicketFormListener receiver can read and change
         * them.
         */
        public ElhamEditText mobileEditText, usernameEditText;
        public TextView confirmButton, usernameLabel, phoneLabel, ticketNumberLabel;
        /**
         * The bind and TicketEditListener both show rootView and hide infoPanel.
         */
        public ViewGroup rootView, infoPanel, editButton;


        public TicketInfoViewHolder(View view) {
            super(view);

            ticketNameText = (TextView) view.findViewById(R.id.txt_ticket_name);
            ticketNumberText = (TextView) view.findViewById(R.id.txt_ticket_number);
            mobileEditText = (ElhamEditText) view.findViewById(R.id.edt_mobile);
            usernameEditText = (ElhamEditText) view.findViewById(R.id.edt_username);
            confirmButton = (TextView) view.findViewById(R.id.btn_confirm);
            rootView = (ViewGroup) view.findViewById(R.id.root);

            usernameLabel = (TextView) view.findViewById(R.id.txt_username);
            phoneLabel = (TextView) view.findViewById(R.id.txt_phone);
            ticketNumberLabel = (TextView) view.findViewById(R.id.ticket_number);
            infoPanel = (ViewGroup) view.findViewById(R.id.root2);
            editButton = (ViewGroup) view.findViewById(R.id.btn_edit);
        }
    }

    public interface TicketFormListener {
        /**
         * friendMobile is the mobile field's text; holder is passed so the receiver can update
         * that row.
         */
        void onConfirm(String username, String friendMobile, String id, String title, TicketInfoViewHolder holder);
    }

}
