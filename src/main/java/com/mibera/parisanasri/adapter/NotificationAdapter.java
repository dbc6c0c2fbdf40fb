/*
 * Lists Notification items as expandable rows. The title, date and read status are always visible,
 * and the description sits in an ExpandableRelativeLayout that opens when the row is tapped.
 * Binding colours the row from the item's state, collapses it, and hands the row's holder and item
 * to a NotificationClickListener. That listener toggles the panel, restyles the row as read and
 * calls the OnNotificationClickListener. The context, the listener and several holder views are
 * package-private because the click listener reads and changes them directly.
 */
package com.mibera.parisanasri.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Notification;
import com.mibera.parisanasri.others.tools.Validator;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    /**
     * Used here to inflate rows and resolve colours, and by NotificationClickListener to resolve
     * the read colour.
     */
    Context context;
    private ArrayList<Notification> notifications;

    /**
     * Package-private so NotificationClickListener can read it at tap time.
     */
    OnNotificationClickListener listener;

    public NotificationAdapter(ArrayList<Notification> notifications, Context context) {
        this.notifications = notifications;
        this.context = context;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_notification, parent, false);
        return new NotificationViewHolder(v);
    }


    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {

        if (Validator.isEmptyList(notifications)) {
            return;
        }

        Notification notification = notifications.get(position);

        // State 1 gets the green read styling; any other value, such as 0 or a negative number,
        // gets the red unread styling. Both branches set the status, title and date colours, so a
        // recycled row never keeps the colours of its previous item.
        if (notification.getState() == 1) {
            holder.statusView.setText("\u062e\u0648\u0627\u0646\u062f\u0647 \u0634\u062f\u0647");
            holder.statusView.setTextColor(context.getResources().getColor(R.color.material_green500));
            holder.titleView.setTextColor(context.getResources().getColor(R.color.material_green500));
            holder.dateView.setTextColor(context.getResources().getColor(R.color.material_green500));

        } else {

            holder.statusView.setText("\u062e\u0648\u0627\u0646\u062f\u0647 \u0646\u0634\u062f\u0647");
            holder.statusView.setTextColor(context.getResources().getColor(R.color.material_red500));
            holder.titleView.setTextColor(context.getResources().getColor(R.color.material_red500));
            holder.dateView.setTextColor(context.getResources().getColor(R.color.material_red500));

        }

        holder.dateView.setText(notification.getDate());
        holder.titleView.setText(notification.getTitle());
        holder.descriptionView.setText(notification.getDescription());

        // Collapses on every bind, so a recycled row never opens already expanded, and shows the
        // closed arrow to match.
        holder.expandLayout.collapse();
        holder.openArrow.setVisibility(View.GONE);
        holder.closeArrow.setVisibility(View.VISIBLE);

        // The click listener holds this holder, so it toggles whichever row view currently shows
        // this item. It is replaced on each bind, so a recycled row acts for its new item.
        holder.buttonRoot.setOnClickListener(new NotificationClickListener(this, holder, notification));

    }

    @Override
    public int getItemCount() {
        return notifications != null ? notifications.size() : 0;
    }

    /**
     * Returns this for chaining. It can be set after binding because the click listener reads the
     * field only when a row is opened.
     */
    public NotificationAdapter setListener(OnNotificationClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The fields left package-private are the ones NotificationClickListener reads or restyles.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        private TextView descriptionView;
        TextView dateView;
        TextView statusView;
        private ViewGroup buttonRoot;
        ImageView closeArrow;
        ImageView openArrow;

        ExpandableRelativeLayout expandLayout;

        public NotificationViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.txt_title_message);
            statusView = (TextView) itemView.findViewById(R.id.txt_status_message);
            dateView = (TextView) itemView.findViewById(R.id.txt_date_message);
            descriptionView = (TextView) itemView.findViewById(R.id.txt_description_message);
            buttonRoot = (ViewGroup) itemView.findViewById(R.id.btn_root_message);
            closeArrow = (ImageView) itemView.findViewById(R.id.ic_arrow_close);
            openArrow = (ImageView) itemView.findViewById(R.id.ic_arrow_open);
            expandLayout = (ExpandableRelativeLayout) itemView.findViewById(R.id.expand_message);
        }
    }

    /**
     * Called each time a collapsed row is opened, never when an open row is closed.
     */
    public interface OnNotificationClickListener {

        void onNotificationClick(Notification notification);
    }

}
