/*
 * Shows one row per CategoryType, with the constant's string form as the title and a background
 * and icon picked by a switch on the constant, and passes taps to an OnViewTypeClickListener. Each
 * bind attaches a new ViewTypeClickListener built from the adapter and the row's constant.
 */
package com.mibera.parisanasri.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.enums.CategoryType;
import com.mibera.parisanasri.others.tools.Validator;

import java.util.ArrayList;

public class ViewTypeAdapter extends RecyclerView.Adapter<ViewTypeAdapter.ViewTypeHolder> {

    private ArrayList<CategoryType> viewTypes;
    private Context context;
    /**
     * Package-private so other classes in this package can read it.
     */
    OnViewTypeClickListener listener;

    /**
     * Returns this so it can be chained after the constructor.
     */
    public ViewTypeAdapter setOnViewTypeClickListener(OnViewTypeClickListener listener) {
        this.listener = listener;
        return this;
    }

    public ViewTypeAdapter(Context context, ArrayList<CategoryType> viewTypes) {
        this.context = context;
        this.viewTypes = viewTypes;
    }

    @Override
    public ViewTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_view_type, parent, false);
        return new ViewTypeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewTypeHolder holder, final int position) {
        if (Validator.isEmptyList(viewTypes)) return;

        final CategoryType viewType = viewTypes.get(position);
        // The title uses toString, so renaming a constant or overriding toString changes the
        // visible text.
        holder.titleText.setText(viewType.toString());

        // POST and SEMINAR share the red background, while CLUP and Free use top-left-rounded
        // backgrounds in green and blue.
        switch (viewType) {

            case POST:
                holder.container.setBackgroundResource(R.drawable.bg_red_view_type);
                holder.iconView.setImageResource(R.drawable.ic_post);
                break;

            case CLUP:
                holder.container.setBackgroundResource(R.drawable.bg_green_top_left_rounded);
                holder.iconView.setImageResource(R.drawable.ic_clup);
                break;

            case SPESIVE:
                holder.container.setBackgroundResource(R.drawable.bg_green_view_type);
                holder.iconView.setImageResource(R.drawable.ic_spesive);
                break;

            case DOWNLOAD:
                holder.container.setBackgroundResource(R.drawable.bg_blue_view_type);
                holder.iconView.setImageResource(R.drawable.ic_download);
                break;

            case Free:
                holder.container.setBackgroundResource(R.drawable.bg_blue_top_left_rounded);
                holder.iconView.setImageResource(R.drawable.ic_free);
                break;

            case SEMINAR:
                holder.container.setBackgroundResource(R.drawable.bg_red_view_type);
                holder.iconView.setImageResource(R.drawable.ic_seminar);
                break;
        }

        // A new listener per bind ties the row container to this row's constant.
        holder.container.setOnClickListener(new ViewTypeClickListener(this, viewType));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (viewTypes != null ? viewTypes.size() : 0);
    }

    public class ViewTypeHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private ViewGroup container;
        private ImageView iconView;

        public ViewTypeHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.txt_view_type);
            container = (ViewGroup) itemView.findViewById(R.id.root_view_type);
            iconView = (ImageView) itemView.findViewById(R.id.ic_view_type);
        }
    }

    /**
     * Receives the CategoryType of the tapped row.
     */
    public interface OnViewTypeClickListener {
        void onViewTypeClick(CategoryType viewType);
    }
}
