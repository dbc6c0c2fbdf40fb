package com.mibera.parisanasri.adapter;

import android.view.View;

import com.mibera.parisanasri.models.model.Basket;

/**
 * Forwards a tap on a basket row's icon, then hides that row's action area.
 */
class BasketClickListener implements View.OnClickListener {
	final BasketAdapter adapter;
	final Basket basket;
	final BasketAdapter.BasketHolder holder;

	BasketClickListener(BasketAdapter adapter, Basket basket, BasketAdapter.BasketHolder holder) {
		this.adapter = adapter;
		this.basket = basket;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// With no listener set, a tap does nothing and the action area stays visible.
		if (adapter.listener != null) {
			adapter.listener.onBasketClick(basket);
			// The action area is hidden only after the listener returns; binding shows it again.
			holder.actionContainer.setVisibility(View.GONE);
		}
	}
}
