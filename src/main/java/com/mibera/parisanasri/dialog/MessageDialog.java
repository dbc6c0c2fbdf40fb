/*
 * Builds a message dialog from one shared layout and shows it either as a centered alert or as a
 * bottom sheet. A caller constructs it with a Context, then calls createAlertDialog or
 * createBottomSheet, which inflate the layout and bind the title, message, custom container and
 * two buttons. Only after that can setTitle, setMessage, addCustomView and the button setters be
 * used, because they touch the bound views. Button clicks go through the separate OK and cancel
 * listener classes, which pass the underlying Dialog to a DialogCallback.
 */
package com.mibera.parisanasri.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.others.tools.DimensionUtils;

public class MessageDialog {

    /**
     * True for the alert form and false for the bottom sheet; show reads it to decide whether to
     * replace the window background.
     */
    private boolean roundedBackground;
    private TextView titleView;
    private TextView messageView;
    /**
     * Package-visible so the click listener classes can pass it to callbacks; null until one of
     * the create methods runs with a non-null context.
     */
    Dialog dialog;
    private Button okButton;
    private Button cancelButton;
    private ViewGroup customContainer;
    private Context context;

    /**
     * A null context leaves the field null, so both create methods later return without building a
     * dialog and show does nothing.
     */
    public MessageDialog(Context context) {
        if (context == null)
            return;

        this.context = context;
    }

    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.txt_title);
        messageView = (TextView) view.findViewById(R.id.txt_message);
        customContainer = (ViewGroup) view.findViewById(R.id.container_custom_view);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        okButton = (Button) view.findViewById(R.id.btn_ok);

        // Both buttons start hidden and appear only when setOkButton or setCancelButton is called
        // with a non-null title.
        cancelButton.setVisibility(View.GONE);
        okButton.setVisibility(View.GONE);
    }

    /**
     * Returns this for chaining; does nothing when no dialog was created or it isn't showing.
     */
    public MessageDialog dismiss() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();

        return this;
    }

    public MessageDialog addCustomView(View view, ViewGroup.LayoutParams lp) {
        customContainer.addView(view, lp);
        return this;
    }

    /**
     * A null message hides the message view; otherwise the view is shown with 10dp padding on
     * every side, converted to pixels by DimensionUtils.
     */
    public MessageDialog setMessage(CharSequence message) {
        if (message == null) {
            messageView.setVisibility(View.GONE);
            return this;
        }

        messageView.setVisibility(View.VISIBLE);
        messageView.setPadding(DimensionUtils.dpToPx(10.0F), DimensionUtils.dpToPx(10.0F),
                DimensionUtils.dpToPx(10.0F), DimensionUtils.dpToPx(10.0F));
        messageView.setText(message);
        return this;
    }

    public MessageDialog createAlertDialog(boolean cancelable) {
        roundedBackground = true;
        if (context == null)
            return this;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (context == null)
            return this;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the builder attaches it as the alert's content view.
        View view = inflater.inflate(R.layout.view_dialog_builder, null);
        builder.setView(view);
        builder.setCancelable(cancelable);

        dialog = builder.create();

        bindViews(view);

        return this;
    }

    /**
     * A null title hides the button; otherwise the button is shown with the text, and a new
     * listener replaces any earlier one.
     */
    public void setCancelButton(CharSequence title, DialogCallback listener) {
        if (title != null) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(title);
            cancelButton.setOnClickListener(new DialogCancelClickListener(this, listener));
        }else
            cancelButton.setVisibility(View.GONE);
    }

    public MessageDialog setTitle(CharSequence title) {
        if (title == null) {
            titleView.setVisibility(View.GONE);
            return this;
        }

        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        return this;
    }

    public MessageDialog createBottomSheet(boolean cancelable) {
        roundedBackground = false;
        if (context == null)
            return this;
        dialog = new BottomSheetDialog(context);
        if (context == null)
            return this;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_dialog_builder, null);
        dialog.setContentView(view);
        // The content view's parent is the sheet container that BottomSheetDialog wraps it in, so
        // setContentView must come first for BottomSheetBehavior.from to find it. Peek height is
        // 300dp converted with the display density, e.g. 900px at density 3.
        BottomSheetBehavior bsb = BottomSheetBehavior.from((View) view.getParent());
        bsb.setPeekHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                300, context.getResources().getDisplayMetrics()));

        dialog.setCancelable(cancelable);

        bindViews(view);

        return this;
    }

    /**
     * Same rule as setCancelButton: null hides the button, otherwise its text and click listener
     * are set.
     */
    public void setOkButton(CharSequence title, DialogCallback listener) {
        if (title != null) {
            okButton.setVisibility(View.VISIBLE);
            okButton.setText(title);
            okButton.setOnClickListener(new DialogOkClickListener(this, listener));
        } else
            okButton.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Does nothing if no dialog was created or it is already showing; the rounded drawable is
     * applied only for the alert form on API 21 and later.
     */
    public MessageDialog show() {
        if (dialog != null && !dialog.isShowing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && roundedBackground)
                dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.popup_fixed_alert));
            dialog.show();
        }
        return this;
    }

    /**
     * Receives the underlying Dialog when a button is clicked.
     */
    public interface DialogCallback {
        void onDialogAction(Dialog dialog);
    }
}
