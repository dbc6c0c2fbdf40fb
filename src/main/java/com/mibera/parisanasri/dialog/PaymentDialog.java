/*
 * Shows an alert-style dialog where the user types an amount into a numeric field and picks one
 * payment option from a two-column grid. The constructor inflates and binds the layout at once,
 * and show builds the AlertDialog from the stored builder on each call. setPayments marks the
 * first option checked and installs the adapter. PaymentSubmitListener later reads the entered
 * text and the adapter's checked payment, while PaymentNoGatewayListener reports the text with no
 * payment.
 */
package com.mibera.parisanasri.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Payment;
import com.mibera.parisanasri.others.component.ElhamEditText;
import com.mibera.parisanasri.others.tools.Validator;
import com.mibera.parisanasri.adapter.PaymentAdapter;

import java.util.ArrayList;

public class PaymentDialog implements PaymentAdapter.PaymentSelectListener {

    private TextView titleView;
    private TextView messageView;
    private RecyclerView paymentList;
    /**
     * Package-visible so PaymentSubmitListener can read the checked payment; stays null when
     * setPayments got an empty list.
     */
    PaymentAdapter adapter;
    ElhamEditText inputField;
    private Button okButton;
    private Button cancelButton;
    /**
     * Assigned by show and passed to callbacks by both listeners; null until show runs.
     */
    Dialog dialog;
    final Context context;
    private AlertDialog.Builder builder;

    /**
     * With a null context the builder and views stay null, so show returns early and the setters
     * that touch views can't be used.
     */
    public PaymentDialog(Context context) {
        this.context = context;
        if (context == null)
            return;

        builder = new AlertDialog.Builder(context);
        if (context == null || builder == null)
            return;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_payment_dialog, null);
        bindViews(view);
        builder.setView(view);
    }

    private void bindViews(View view) {
        paymentList = (RecyclerView) view.findViewById(R.id.rcl_payments);
        messageView = (TextView) view.findViewById(R.id.txt_message);
        titleView = (TextView) view.findViewById(R.id.txt_title);
        inputField = (ElhamEditText) view.findViewById(R.id.edt_input);
        okButton = (Button) view.findViewById(R.id.btn_ok);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        // Numeric keyboard with a Done action.
        inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputField.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }


    /**
     * Registered as the adapter's listener but ignores selections; the submit listener asks the
     * adapter for the checked payment at click time instead.
     */
    @Override
    public void onPaymentSelected(Payment checkedPayment) {

    }

    public void setInputError(CharSequence text) {
        inputField.setError(text, true, false);
    }

    public interface PaymentCallback {
        void onPaymentConfirmed(Dialog dialog, CharSequence text, Payment payment);
    }

    /**
     * A null title hides the button; otherwise a click reports the entered text with a null
     * payment.
     */
    public void setCancelButton(CharSequence title, PaymentCallback listener) {
        if (title != null) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(title);
            cancelButton.setOnClickListener(new PaymentNoGatewayListener(this, listener));
            return;
        }

        cancelButton.setVisibility(View.GONE);
    }

    /**
     * Lists that Validator.isEmptyList rejects leave the grid with no adapter. Otherwise the first
     * payment is pre-checked, so a selection exists before the user taps.
     */
    public void setPayments(ArrayList<Payment> payments) {
        if (Validator.isEmptyList(payments))
            return;

        payments.get(0).setChecked(true);
        adapter = new PaymentAdapter(payments, context);
        paymentList.setLayoutManager(new GridLayoutManager(context, 2));
        paymentList.setAdapter(adapter);
        adapter.setListener(this);
    }

    /**
     * Each call builds a fresh AlertDialog from the builder and overwrites the dialog field; on
     * API 21 and later the rounded popup background is set before showing.
     */
    public void show(boolean cancelable) {
        if (context == null || builder == null)
            return;

        builder.setCancelable(cancelable);
        dialog = builder.create();
        if (dialog != null && !dialog.isShowing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.popup_fixed_alert));
            dialog.show();
        }
    }

    public void setInputHint(CharSequence text) {
        inputField.setHint(text);
    }

    /**
     * Clicks go to PaymentSubmitListener, which checks the amount and the selection before calling
     * the callback.
     */
    public void setOkButton(CharSequence title, PaymentCallback listener) {
        if (title != null) {
            okButton.setVisibility(View.VISIBLE);
            okButton.setText(title);
            okButton.setOnClickListener(new PaymentSubmitListener(this, listener));
            return;
        }
        okButton.setVisibility(View.GONE);
    }

    public void setInputTitle(CharSequence text) {
        inputField.setTitle(text);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
