/*
 * Lists Factor records with a one-based number, a title, and date, price and payment-status views
 * filled according to the record's price and state. It has no click handling; data comes from the
 * constructor, setFactors or addFactors, and each of the latter two refreshes every row.
 */
package com.mibera.parisanasri.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Factor;
import com.mibera.parisanasri.others.tools.Validator;

import java.util.ArrayList;

public class FactorAdapter extends RecyclerView.Adapter<FactorAdapter.FactorHolder> {

    private ArrayList<Factor> factors;
    private Context context;

    public FactorAdapter(ArrayList<Factor> factors, Context context) {
        this.factors = factors;
        this.context = context;
    }

    @Override
    public FactorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_all_factor, parent, false);
        return new FactorHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FactorHolder holder, int position) {
        if (Validator.isEmptyList(factors)) return;

        final Factor factor = factors.get(position);

        holder.titleText.setText(factor.getTitle());
        // Factors without a price only show their date
        if (Validator.isBlank(factor.getPrice()) || factor.getPrice().equals("0"))
            holder.dateText.setText(factor.getDate());

        else {
            // With a price, state 1 shows the date, the price with a currency suffix and a green
            // status label, while -1 shows the same fields with a red label; any other state
            // leaves these views as they were. E.g. price "50000" with state -1 gives the red
            // label.
            if (factor.getState() == 1) {
                holder.dateText.setVisibility(View.VISIBLE);
                holder.dateText.setText(factor.getDate());
                holder.priceText.setText(factor.getPrice() + " تومان");
                holder.stateText.setText("پرداخت شده");
                holder.stateText.setTextColor(context.getResources().getColor(R.color.material_green500));

            } else if (factor.getState() == -1) {
                holder.dateText.setVisibility(View.VISIBLE);
                holder.dateText.setText(factor.getDate());
                holder.priceText.setText(factor.getPrice() + " تومان");
                holder.stateText.setText("پرداخت نشده");
                holder.stateText.setTextColor(context.getResources().getColor(R.color.material_red500));
            }
        }
        // One-based number: position 4 shows 5.
        holder.numberText.setText(String.valueOf(position + 1));
    }

    @Override
    public int getItemCount() {
        return (factors != null ? factors.size() : 0);
    }

    public class FactorHolder extends RecyclerView.ViewHolder {

        private TextView titleText;
        private TextView priceText;
        private TextView numberText;
        private TextView dateText;
        private TextView stateText;

        public FactorHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.txt_title);
            priceText = (TextView) itemView.findViewById(R.id.txt_price);
            numberText = (TextView) itemView.findViewById(R.id.txt_num);
            dateText = (TextView) itemView.findViewById(R.id.txt_date);
            stateText = (TextView) itemView.findViewById(R.id.txt_state);
        }
    }

    /**
     * Appends and refreshes every row; an empty incoming list is ignored, and a current list
     * flagged empty is first replaced with a new ArrayList.
     */
    public void addFactors(ArrayList<Factor> factors) {
        if (Validator.isEmptyList(factors)) return;

        if (Validator.isEmptyList(this.factors))
            this.factors = new ArrayList<>();

        for (Factor factor: factors) {
            this.factors.add(factor);
        }

        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference directly; null yields zero rows.
     */
    public void setFactors(ArrayList<Factor> factors) {
        this.factors = factors;
        notifyDataSetChanged();
    }
}
