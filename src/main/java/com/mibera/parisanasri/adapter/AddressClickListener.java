/*
 * Forwards a tap on an address row's arrow icon to the adapter's listener, passing the Address and
 * the position captured when the row was bound.
 */
package com.mibera.parisanasri.adapter;

import android.view.View;

import com.mibera.parisanasri.models.model.Address;

class AddressClickListener implements View.OnClickListener {
	final int position;
	final AddressAdapter adapter;
	final Address address;

	AddressClickListener(AddressAdapter adapter, Address address, int position) {
		this.adapter = adapter;
		this.address = address;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The listener is read at click time, so setting it after binding still takes effect; null
		// makes the tap a no-op.
		if (adapter.listener != null)
			adapter.listener.onAddressClick(address, position);
	}
}
