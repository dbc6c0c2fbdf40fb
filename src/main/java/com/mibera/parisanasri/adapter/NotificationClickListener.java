/*
 * Toggles one notification row between open and closed. Opening also restyles the row as read and
 * notifies the adapter's listener.
 */
package com.mibera.parisanasri.adapter;

import android.view.View;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Notification;
import com.mibera.parisanasri.others.tools.Logger;

class NotificationClickListener implements View.OnClickListener {

    final NotificationAdapter.NotificationViewHolder holder;
    final Notification notification;
    final NotificationAdapter adapter;

    NotificationClickListener(NotificationAdapter adapter, NotificationAdapter.NotificationViewHolder holder, Notification notification) {
        this.adapter = adapter;
        this.holder = holder;
        this.notification = notification;
    }

    @Override
    public void onClick(View view) {


        // Closing only folds the panel and swaps the arrows; the status text and colours stay as
        // they are.
        if (holder.expandLayout.isExpanded()) {
            holder.expandLayout.collapse();
            holder.openArrow.setVisibility(View.GONE);
            holder.closeArrow.setVisibility(View.VISIBLE);
        } else {
            holder.expandLayout.expand();
            holder.openArrow.setVisibility(View.VISIBLE);
            holder.closeArrow.setVisibility(View.GONE);
            // The read styling changes only the views. The Notification object is not changed
            // here, so a later bind restyles the row from getState().
            holder.statusView.setText("\u062e\u0648\u0627\u0646\u062f\u0647 \u0634\u062f\u0647");
            holder.statusView.setTextColor(adapter.context.getResources().getColor(R.color.material_green500));
            holder.titleView.setTextColor(adapter.context.getResources().getColor(R.color.material_green500));
            holder.dateView.setTextColor(adapter.context.getResources().getColor(R.color.material_green500));

            // The listener call and the id log both run only when a listener is set. They run on
            // every opening, so reopening a row calls the listener again.
            if (adapter.listener != null) {
                adapter.listener.onNotificationClick(notification);
                Logger.log(notification.getId());
            }

        }

    }
}
