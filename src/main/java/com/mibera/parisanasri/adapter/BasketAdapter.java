/*
 * Shows basket entries with name and price and forwards taps on a row's icon to an
 * OnBasketClickListener. Each tap also hides that row's action area through BasketClickListener,
 * and every bind makes it visible again, so the hidden state lasts only until the row is rebound
 * or recycled.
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
import com.mibera.parisanasri.models.model.Basket;
import com.mibera.parisanasri.others.tools.Validator;

import java.util.ArrayList;

public class BasketAdapter extends RecyclerView.Adapter<BasketAdapter.BasketHolder> {

	private ArrayList<Basket> baskets;
	private Context context;
	/**
	 * Package-private so BasketClickListener can reach it at tap time.
	 */
	OnBasketClickListener listener;

	public BasketAdapter(Context context, ArrayList<Basket> baskets) {
		this.context = context;
		this.baskets = baskets;
	}

	@Override
	public BasketHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_basket, parent, false);
		return new BasketHolder(itemView);
	}

	@Override
	public void onBindViewHolder(BasketHolder holder, final int position) {
		if (Validator.isEmptyList(baskets)) return;

		final Basket basket = baskets.get(position);
		holder.titleText.setText(basket.getName());
		// The price is shown in its string form followed by a fixed currency suffix.
		holder.priceText.setText(basket.getPrice() + " تومان");
		holder.iconView.setOnClickListener(new BasketClickListener(this, basket, holder));
		// Reset on every bind, since a recycled holder may have had its action area hidden by an
		// earlier tap.
		holder.actionContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public int getItemCount() {
		return (baskets != null ? baskets.size() : 0);
	}

	public class BasketHolder extends RecyclerView.ViewHolder {

		private TextView titleText;
		private TextView priceText;
		private ImageView iconView;
		/**
		 * Package-private so BasketClickListener can hide it after a tap.
		 */
		ViewGroup actionContainer;

		public BasketHolder(View itemView) {
			super(itemView);
			titleText = (TextView) itemView.findViewById(R.id.txt_title_product);
			priceText = (TextView) itemView.findViewById(R.id.txt_price_product);
			iconView = (ImageView) itemView.findViewById(R.id.ic_arrow_close);
			actionContainer = (ViewGroup) itemView.findViewById(R.id.btn_root_offer_sub);
		}
	}

	public BasketAdapter setListener(OnBasketClickListener listener) {
		this.listener = listener;
		return this;
	}

	public interface OnBasketClickListener {
		void onBasketClick(Basket basket);
	}
}
