/*
 * Binds ListItem rows to views inflated from adapter_item for a RecyclerView. The constructor
 * copies the given list into visibleItems, and both the item count and binding read only that
 * copy. Each bind shows or hides the title, subtitle, separator and icon by whether the item
 * supplies them. It then attaches a fresh ItemClickHandler that reports clicks to itemListener,
 * which setItemListener installs.
 */
package com.mibera.parisanasri.others.component.simplereycycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibera.parisanasri.R;

import java.util.ArrayList;

/**
 * Provides an adapter for list items.
 *
 * @see ListItem
 */
public class SimpleItemAdapter extends RecyclerView.Adapter<SimpleItemAdapter.ItemViewHolder> {

    /**
     * Represents the action handlers of item view holder.
     *
     * @see SimpleItemAdapter
     */
    public interface AdapterItemListener {
        /**
         * Fired when on item of view has been clicked.
         *
         * @param item The relevant data.
         * @param itemViewHolder The view holder.
         */
        void onItemClick(ListItem item, ItemViewHolder itemViewHolder);
    }

    /**
     * Holds the five child views that binding writes to, looked up once per inflated row so
     * onBindViewHolder need not search the tree again.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup root;
        public TextView titleView;
        public TextView subtitleView;
        public ImageView iconView;
        public View separatorView;
        public ItemViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            titleView = itemView.findViewById(R.id.txt_title);
            subtitleView = itemView.findViewById(R.id.txt_sub_title);
            separatorView = itemView.findViewById(R.id.separator);
            iconView = itemView.findViewById(R.id.img_icon);
        }
    }

    private ArrayList<ListItem> items;
    private ArrayList<ListItem> visibleItems;
    private Context context;

    public SimpleItemAdapter(Context context, ArrayList<ListItem> items) {
        this.items = items;
        // Copy of the list: later changes to the caller's list are not seen by getItemCount or
        // binding, and a null list throws here.
        this.visibleItems =  new ArrayList<>(this.items);
        this.context = context;
    }

    AdapterItemListener itemListener;

    @Override
    public int getItemCount() {
        return visibleItems != null ? visibleItems.size(): 0;
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public SimpleItemAdapter setItemListener(AdapterItemListener listener) {
        this.itemListener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ListItem item = visibleItems.get(position);
        // Every branch sets visibility both ways because rows are recycled: a holder that showed a
        // title for one item must be hidden again for an item with none.
        if (item.getTitle() == null) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(item.getTitle());
            holder.titleView.setTextColor(item.getTitleColor());
            holder.titleView.setGravity(item.getTitleGravity());
        }
        if (item.getSubtitle() == null) {
            holder.subtitleView.setVisibility(View.GONE);
        } else {
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.subtitleView.setText(item.getSubtitle());
            holder.subtitleView.setTextColor(item.getSubtitleColor());
            holder.subtitleView.setGravity(item.getSubtitleGravity());
        }
        if (item.hasSeparator()) {
            holder.separatorView.setVisibility(View.VISIBLE);
            holder.separatorView.setBackgroundColor(item.getSeparatorColor());
        } else {
            holder.separatorView.setVisibility(View.GONE);
        }
        if (item.getImageRes() == null){
            holder.iconView.setVisibility(View.GONE);
        } else {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setImageResource(item.getImageRes());
            if (item.getIconTint() != null) {
                holder.iconView.setColorFilter(item.getIconTint());
            }
        }
        // A new handler per bind captures this item and holder, so a click reports the item shown
        // when the row was last bound.
        holder.root.setOnClickListener(new ItemClickHandler(this, item, holder));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the layout
        // params are then replaced so each row fills the width and wraps its height.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item, parent, false);
        view.setLayoutParams(
                new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ItemViewHolder(view);
    }
}
