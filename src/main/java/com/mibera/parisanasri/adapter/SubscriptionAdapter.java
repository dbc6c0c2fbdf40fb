/*
 * Lists UserSubscription items as tappable rows showing their day count, and reports a tap through
 * OnSubscriptionClickListener. Each bind gives the row a new SubscriptionClickListener that holds
 * this adapter and that row's item. The listener field is read at tap time, so setListener can
 * come before or after the list is shown.
 */
package com.mibera.parisanasri.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.UserSubscription;
import com.mibera.parisanasri.others.tools.Validator;

import java.util.ArrayList;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder> {

    private ArrayList<UserSubscription> subscriptions;
    private Context context;

    /**
     * Package-private so SubscriptionClickListener can read it when a row is tapped.
     */
    OnSubscriptionClickListener listener;

    public SubscriptionAdapter(Context context, ArrayList<UserSubscription> subscriptions) {
        this.context = context;
        this.subscriptions = subscriptions;
    }

    @Override
    public SubscriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_my_subscription, parent, false);
        return new SubscriptionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SubscriptionViewHolder holder, int position) {


        if (Validator.isEmptyList(subscriptions)) {
            return;
        }

        UserSubscription subscription = subscriptions.get(position);
        // String.valueOf turns the day count into text, so 30 shows as "30".
        holder.daysView.setText(String.valueOf(subscription.getDays()));
        // Replaced on every bind, so a recycled row reports the subscription it now shows.
        holder.buttonRoot.setOnClickListener(new SubscriptionClickListener(this, subscription));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return subscriptions != null ? subscriptions.size() : 0;
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public SubscriptionAdapter setListener(OnSubscriptionClickListener listener) {
        this.listener = listener;
        return this;
    }

    public class SubscriptionViewHolder extends RecyclerView.ViewHolder {

        private TextView daysView;
        private ViewGroup buttonRoot;

        public SubscriptionViewHolder(View itemView) {
            super(itemView);

            daysView = (TextView) itemView.findViewById(R.id.txt_time_subscription);
            buttonRoot = (ViewGroup) itemView.findViewById(R.id.btn_root_sub);

        }
    }

    public interface OnSubscriptionClickListener {
        void onSubscriptionClick(UserSubscription subscription);
    }
}
