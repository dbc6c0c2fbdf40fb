/*
 * Moves the checked state of the payment list to this row's payment whenever its checkbox changes,
 * then tells the adapter's listener if the change was a check.
 */
package com.mibera.parisanasri.adapter;

import com.mibera.parisanasri.models.model.Payment;
import com.mibera.parisanasri.others.component.smoothcheckbox.SmoothCheckBox;

class PaymentCheckListener implements SmoothCheckBox.OnCheckedChangeListener {

    final Payment payment;
    final PaymentAdapter.PaymentViewHolder holder;
    final PaymentAdapter adapter;

    PaymentCheckListener(PaymentAdapter adapter, Payment payment, PaymentAdapter.PaymentViewHolder holder) {
        this.adapter = adapter;
        this.payment = payment;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean b) {
        adapter.uncheckAll();
        payment.setChecked(true);
        // The listener is removed before setChecked; the notifyDataSetChanged that follows rebinds
        // the rows, and PaymentAdapter's bind attaches a new listener to each box.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(payment.isChecked());
        adapter.notifyDataSetChanged();

        if (b) {
            if (adapter.listener != null)
                adapter.listener.onPaymentSelected(payment);
        }
    }
}
