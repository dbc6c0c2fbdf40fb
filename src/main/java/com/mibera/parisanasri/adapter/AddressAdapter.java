/*
 * Shows a list of Address objects as RecyclerView rows and reports row actions to one
 * OnAddressActionListener set through setListener. Each bind fills the row's text views, restores
 * the check box from the Address's own checked flag, and attaches new click and check listeners
 * that hold the adapter, the Address and either the bound position or the holder. Checked state
 * lives on the Address objects in the list passed to the constructor, so getCheckedAddress and
 * clearChecked read and write that same list.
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
import com.mibera.parisanasri.models.model.Address;
import com.mibera.parisanasri.others.component.smoothcheckbox.SmoothCheckBox;
import com.mibera.parisanasri.others.tools.Validator;

import java.util.ArrayList;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressHolder> {

    private ArrayList<Address> addresses;
    private Context context;
    /**
     * Package-private so AddressClickListener can read it at click time; while it is null, taps on
     * the arrow icon do nothing.
     */
    OnAddressActionListener listener;

    /**
     * Returns this so construction and listener setup can be chained.
     */
    public AddressAdapter setListener(OnAddressActionListener listener) {
        this.listener = listener;
        return this;
    }

    public AddressAdapter(ArrayList<Address> addresses, Context context) {
        this.addresses = addresses;
        this.context = context;
    }

    /**
     * Clears the checked flag on every Address in the list; rows already on screen only change
     * once they are rebound, since no notify call follows.
     */
    final void clearChecked() {
        for (Address address: addresses)
            address.setChecked(false);
    }

    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_address, parent, false);
        return new AddressHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AddressHolder holder, final int position) {
        // Returns before any indexing into the list when Validator.isEmptyList flags it.
        if (Validator.isEmptyList(addresses)) return;

        final Address address = addresses.get(position);
        holder.addressText.setText(address.getAdrress());
        holder.nameText.setText(address.getName());
        holder.phoneText.setText(address.getPhone());
        holder.mobileText.setText(address.getMobile());
        holder.provinceText.setText(address.getState());
        holder.cityText.setText(address.getCity());

        // Detach the old listener so restoring the checked state does not fire it
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(address.isChecked());
        // A new listener per bind ties the check box to this row's Address and holder, replacing
        // the one the recycled holder carried.
        holder.checkBox.setOnCheckedChangeListener(new AddressCheckListener(this, address, holder));

        // The click listener keeps the position from this bind, so it stays correct only until the
        // list changes and the row is rebound.
        holder.arrowIcon.setOnClickListener(new AddressClickListener(this, address, position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (addresses != null ? addresses.size() : 0);
    }

    public class AddressHolder extends RecyclerView.ViewHolder {

        private TextView addressText;
        SmoothCheckBox checkBox;
        private TextView nameText;
        private TextView phoneText;
        private TextView mobileText;
        private TextView provinceText;
        private TextView cityText;
        private ImageView arrowIcon;

        public AddressHolder(View itemView) {
            super(itemView);
            addressText = (TextView) itemView.findViewById(R.id.txt_address);
            checkBox = (SmoothCheckBox) itemView.findViewById(R.id.chB_add);
            nameText = (TextView) itemView.findViewById(R.id.txt_name);
            provinceText = (TextView) itemView.findViewById(R.id.txt_province);
            cityText = (TextView) itemView.findViewById(R.id.txt_city);
            phoneText = (TextView) itemView.findViewById(R.id.txt_phone);
            mobileText = (TextView) itemView.findViewById(R.id.txt_mobile);
            arrowIcon = (ImageView) itemView.findViewById(R.id.ic_arrow_close);
        }
    }

    /**
     * Removes the entry from the shared list, then animates the removal of its row.
     */
    public void removeItem(int position) {
        addresses.remove(position);
        notifyItemRemoved(position);

        // Rebinds the rows from the removed position onward so the positions captured by their
        // click listeners shift down, e.g. after removing position 1 of 4, the old row 2 is
        // rebound as position 1.
        notifyItemRangeChanged(position, addresses.size());
    }

    /**
     * Scans in list order and returns the first Address whose flag is set, or null when none is
     * checked.
     */
    public Address getCheckedAddress() {
        for (Address address: addresses) {
            if (address.isChecked()) return address;
        }

        return null;
    }

    /**
     * onAddressClick is raised from the arrow icon with the position captured at bind time.
     */
    public interface OnAddressActionListener {
        void onAddressClick(Address address, int position);
        void onAddressChecked(Address address);
    }
}
