/*
 * Handles the pay button on UnpaidFactorAdapter rows: it keeps the row's factor and, on a tap,
 * passes it to the adapter's listener, or does nothing if no listener is set.
 */
package com.mibera.parisanasri.adapter;

import android.view.View;

import com.mibera.parisanasri.models.model.Factor;

class FactorClickListener implements View.OnClickListener{

  final UnpaidFactorAdapter adapter;
  final Factor factor;

  FactorClickListener(UnpaidFactorAdapter adapter, Factor factor) {
    this.adapter = adapter;
    this.factor = factor;
  }

  @Override
  public void onClick(View v) {
    if (adapter.listener != null) {
      adapter.listener.onFactorClick(factor);
    }
  }
}
