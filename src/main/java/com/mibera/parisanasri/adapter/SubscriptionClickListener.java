/*
 * Passes a tap on a subscription row to the adapter's OnSubscriptionClickListener, with the item
 * captured at bind time. The listener is looked up when the tap happens, and nothing is called
 * while it is null.
 */
package com.mibera.parisanasri.adapter;

import android.view.View;

import com.mibera.parisanasri.models.model.UserSubscription;

class SubscriptionClickListener implements View.OnClickListener {

    final SubscriptionAdapter adapter;
    final UserSubscription subscription;
    SubscriptionClickListener(SubscriptionAdapter adapter, UserSubscription subscription) {
        this.adapter = adapter;
        this.subscription = subscription;
    }

    @Override
    public void onClick(View v) {

        if (adapter.listener != null) {
            adapter.listener.onSubscriptionClick(subscription);
        }
    }
}
