/*
 * Lists payment gateways, each row with a name, a logo and a checkbox, and moves the check to
 * whichever row the user taps. A tap reaches PaymentCheckListener, which calls uncheckAll, checks
 * that payment and refreshes the list; getCheckedPayment then reads the choice back from the
 * Payment objects rather than from the views.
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
import com.mibera.parisanasri.models.model.Payment;
import com.mibera.parisanasri.others.component.ImageRequestBuilder;
import com.mibera.parisanasri.others.component.smoothcheckbox.SmoothCheckBox;
import com.mibera.parisanasri.others.tools.Validator;

import java.util.ArrayList;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder> {

    //data
    private ArrayList<Payment> payments;

    //component
    private Context context;
    /**
     * Package-visible so PaymentCheckListener can call it; null until setListener is called.
     */
    PaymentSelectListener listener;

    /**
     * Iterates payments directly, so unlike getItemCount it needs a non-null list.
     */
    final void uncheckAll() {
        for (Payment payment : payments) {
            payment.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return payments != null ? payments.size() : 0;
    }

    public PaymentAdapter setListener(PaymentSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public PaymentAdapter(ArrayList<Payment> payments, Context context) {
        this.payments = payments;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int i) {
        if (Validator.isEmptyList(payments)) {
            return;
        }

        final Payment payment = payments.get(i);

        holder.nameText.setText(payment.getName());

        ImageRequestBuilder builder = new ImageRequestBuilder(context);
        builder.setUrl(payment.getLogo());
        builder.setTarget(holder.logoImage);
        builder.load();

        // A recycled holder still carries the listener of the payment it showed before; clearing
        // it first keeps this setChecked from reaching that old listener, and a fresh listener for
        // this payment is attached right after.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(payment.isChecked());
        holder.checkBox.setOnCheckedChangeListener(new PaymentCheckListener(this, payment, holder));

    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_payment_gateway, viewGroup, false);
        return new PaymentViewHolder(v);
    }

    /**
     * Returns the first checked payment in list order, or null when none is checked or the list is
     * empty.
     */
    public Payment getCheckedPayment() {
        for (Payment pay : payments) {
            if (pay.isChecked()) {
                return pay;
            }
        }
        return null;
    }

    public class PaymentViewHolder extends RecyclerView.ViewHolder {

        public ImageView logoImage;
        public TextView nameText;
        public ViewGroup rootView;
        /**
         * Package-visible so PaymentCheckListener can update the box.
         */
        SmoothCheckBox checkBox;

        public PaymentViewHolder(View view) {
            super(view);

            logoImage = (ImageView) view.findViewById(R.id.img_payment);
            nameText = (TextView) view.findViewById(R.id.txt_payment_name);
            rootView = (ViewGroup) view.findViewById(R.id.root);
            checkBox = (SmoothCheckBox) view.findViewById(R.id.chB_gateWay);
        }
    }

    public interface PaymentSelectListener {
        void onPaymentSelected(Payment payment);
    }
}
