/*
 * Lists Day offers as rows showing a price and a period, and reports a tapped row through
 * OnDayClickListener. Each bind attaches a fresh DayClickListener that holds this adapter and the
 * row's Day. That listener reads the adapter's listener field at tap time, so setListener can be
 * called before or after the rows are bound.
 */
package com.mibera.parisanasri.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Day;
import com.mibera.parisanasri.others.tools.Validator;

import java.util.ArrayList;

public class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayViewHolder> {

    private ArrayList<Day> days;
    private Context context;

    /**
     * Package-private so DayClickListener, in the same package, can read it when a row is tapped.
     */
    OnDayClickListener listener;

    public DayAdapter(Context context, ArrayList<Day> days) {
        this.context = context;
        this.days = days;
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_offer_subscrip, parent, false);
        return new DayViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {

        if (Validator.isEmptyList(days)) {
            return;
        }

        Day dayItem = days.get(position);
        holder.priceView.setText(dayItem.getPrice());
        // The period is written only when its string form is not blank; otherwise periodView is
        // left untouched for this bind.
        if (!Validator.isBlank(dayItem.getPeriod().toString())) {
            holder.periodView.setText(String.valueOf(dayItem.getPeriod()));

        }

        // A new click listener is set on every bind, so a recycled row reports the Day it now
        // shows, not the one it showed before.
        holder.buttonRoot.setOnClickListener(new DayClickListener(this, dayItem));

    }

    @Override
    public int getItemCount() {
        return days != null ? days.size() : 0;
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public DayAdapter setListener(OnDayClickListener listener) {
        this.listener = listener;
        return this;
    }

    public class DayViewHolder extends RecyclerView.ViewHolder {

        private TextView periodView;

        private TextView priceView;

        private ViewGroup buttonRoot;

        public DayViewHolder(View itemView) {
            super(itemView);

            periodView = (TextView) itemView.findViewById(R.id.txt_time_sub);
            priceView = (TextView) itemView.findViewById(R.id.txt_price_sub);
            buttonRoot = (ViewGroup) itemView.findViewById(R.id.btn_root_offer_sub);

        }
    }

    public interface OnDayClickListener {
        void onDayClick(Day day);
    }
}
