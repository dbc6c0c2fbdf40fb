/*
 * Shows a list of CheckOut records as rows, each with a price, a date, a coloured state label and
 * a 1-based row number. Rows are inflated in onCreateViewHolder and filled in onBindViewHolder
 * from the list given to the constructor. The constructor keeps a reference to that list, so later
 * changes to it appear only after the caller notifies the adapter.
 */
package com.mibera.parisanasri.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.CheckOut;
import com.mibera.parisanasri.others.tools.Validator;

import java.util.ArrayList;

public class CheckoutAdapter extends RecyclerView.Adapter<CheckoutAdapter.CheckoutViewHolder> {

    private ArrayList<CheckOut> checkouts;
    private Context context;


    public CheckoutAdapter(ArrayList<CheckOut> checkouts, Context context) {
        this.checkouts = checkouts;
        this.context = context;
    }

    @Override
    public CheckoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params to the
        // row; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_my_checkout_list, parent, false);
        return new CheckoutViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CheckoutViewHolder holder, int position) {

        // A null or empty list binds nothing. getItemCount already returns 0 in that case, so this only
        // guards against a mismatch.
        if (Validator.isEmptyList(checkouts)) {
            return;
        }

        CheckOut checkOut = checkouts.get(position);
        holder.priceView.setText(checkOut.getPrice());

        // State codes: 1 shows a green label, -1 shows a red label, and any other value shows a
        // third label with no colour set. The date is written in every branch.
        if (checkOut.getState() == 1) {
            holder.dateView.setText(checkOut.getDate());
            holder.stateView.setText("\u0645\u0648\u0641\u0642");
            holder.stateView.setTextColor(context.getResources().getColor(R.color.material_green500));

        } else if (checkOut.getState() == -1) {
            holder.dateView.setText(checkOut.getDate());
            holder.stateView.setText("\u0646\u0627\u0645\u0648\u0641\u0642");
            holder.stateView.setTextColor(context.getResources().getColor(R.color.material_red500));

        } else {

            holder.stateView.setText("\u0631\u062f \u0634\u062f\u0647");
            holder.dateView.setText(checkOut.getDate());

        }

        // The number comes from the adapter position, not from the record. For example, position 0
        // shows "1" and position 4 shows "5".
        holder.numView.setText(String.valueOf(position + 1));

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never asks to bind a position in it.
        return checkouts != null ? checkouts.size() : 0;
    }

    /**
     * Caches the row's views once per inflated layout, so each bind avoids calling findViewById
     * again.
     */
    public class CheckoutViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView priceView;
        private TextView numView;
        private TextView dateView;
        private TextView stateView;

        public CheckoutViewHolder(View itemView) {

            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.txt_title);
            priceView = (TextView) itemView.findViewById(R.id.txt_price);
            numView = (TextView) itemView.findViewById(R.id.txt_num);
            dateView = (TextView) itemView.findViewById(R.id.txt_date);
            stateView = (TextView) itemView.findViewById(R.id.txt_state);
        }
    }
}
