/*
 * Handles a check change on an address row: the adapter clears its checks, this row's address is
 * marked checked whatever b is, the list is redrawn, and the address goes to the adapter's
 * listener only when the change was a check.
 */
package com.mibera.parisanasri.adapter;

import com.mibera.parisanasri.models.model.Address;
import com.mibera.parisanasri.others.component.smoothcheckbox.SmoothCheckBox;

class AddressCheckListener implements SmoothCheckBox.OnCheckedChangeListener {

    final Address address;
    final AddressAdapter.AddressHolder holder;
    final AddressAdapter adapter;

    AddressCheckListener(AddressAdapter adapter, Address address, AddressAdapter.AddressHolder holder) {
        this.adapter = adapter;
        this.address = address;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean b) {
        adapter.clearChecked();
        address.setChecked(true);
        // The box's listener is removed before setChecked, so no callback from that call can reach
        // this listener again.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(address.isChecked());
        adapter.notifyDataSetChanged();

        if (b) {
            if (adapter.listener != null)
                adapter.listener.onAddressChecked(address);
        }
    }
}
