/*
 * Lists Factor items as rows with title, date and price, each with a pay button whose tap reaches
 * the listener set with setOnFactorClickListener. The list can be extended with addFactors or
 * replaced with setFactors. Both call notifyDataSetChanged, so every visible row is bound again.
 */
package com.mibera.parisanasri.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Factor;
import com.mibera.parisanasri.others.tools.Validator;

import java.util.ArrayList;

public class UnpaidFactorAdapter extends RecyclerView.Adapter<UnpaidFactorAdapter.FactorViewHolder> {
  private ArrayList<Factor> factors;
  private Context context;

  /**
   * Package-visible so FactorClickListener can read it; while it is null, pay taps do nothing.
   */
  OnFactorClickListener listener;

  @Override
  public int getItemCount() {
    return (factors != null) ? factors.size() : 0;
  }

  public UnpaidFactorAdapter(ArrayList<Factor> myFactors, Context context) {
    factors = myFactors;
    this.context = context;
  }

  public UnpaidFactorAdapter setOnFactorClickListener(OnFactorClickListener listener) {
    this.listener = listener;
    return this;
  }

  @Override
  public void onBindViewHolder(FactorViewHolder holder, int position) {
    if (Validator.isEmptyList(factors))
      return;

    Factor factor = factors.get(position);
    holder.title.setText(factor.getTitle());
    holder.date.setText(factor.getDate());
    // The price is followed by a space and the toman currency word, e.g. 25000 shows as "25000
    // تومان".
    holder.price.setText(factor.getPrice() + " تومان");
    holder.payButton.setOnClickListener(new FactorClickListener(this, factor));
  }

  /**
   * Appends the items in order to the held list, first creating a new list when the current one is
   * null or empty; a null or empty argument changes nothing and triggers no refresh. Since the
   * list is held by reference, appending also changes the list the caller passed in, unless a new
   * list was created first.
   */
  public void addFactors(ArrayList<Factor> newFactors) {
    if (Validator.isEmptyList(newFactors))
      return;

    if (Validator.isEmptyList(factors))
      factors = new ArrayList<>();

    for (Factor item : newFactors)
      factors.add(item);

    notifyDataSetChanged();
  }

  @Override
  public UnpaidFactorAdapter.FactorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater
        .from(context)
        .inflate(R.layout.adapter_factor_unpaid, parent, false);
    return new FactorViewHolder(view);
  }

  public class FactorViewHolder extends RecyclerView.ViewHolder {
    private TextView title, date, price;
    private TextView payButton;

    public FactorViewHolder(View itemView) {
      super(itemView);
      title = (TextView) itemView.findViewById(R.id.txt_factor_title);
      date = (TextView) itemView.findViewById(R.id.txt_factor_date);
      price = (TextView) itemView.findViewById(R.id.txt_factor_price);
      payButton = (TextView) itemView.findViewById(R.id.btn_pay);
    }
  }

  public interface OnFactorClickListener {
    void onFactorClick(Factor factor);
  }

  /**
   * Replaces the list outright and keeps the given reference; null is accepted and makes the count
   * 0.
   */
  public void setFactors(ArrayList<Factor> factors) {
    this.factors = factors;
    notifyDataSetChanged();
  }
}
