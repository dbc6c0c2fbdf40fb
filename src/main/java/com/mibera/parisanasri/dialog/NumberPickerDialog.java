/*
 * Bottom-sheet dialog that inflates a number-picker layout, hosts views the caller supplies in its
 * custom container, and has a single OK button. createBottomSheet must run first: it builds the
 * BottomSheetDialog, sets its 300dp peek height and binds the views that setMessage, addCustomView
 * and setOkButton use. The OK click goes through BottomDialogOkClickListener, which hands the
 * underlying Dialog to a MessageDialog.DialogCallback.
 */
package com.mibera.parisanasri.dialog;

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

public class NumberPickerDialog {

    private boolean roundedBackground;
    private TextView titleView;
    private TextView messageView;
    /**
     * Package-visible so BottomDialogOkClickListener can pass it to the callback; null until
     * createBottomSheet runs with a context.
     */
    Dialog dialog;
    private Button okButton;
    private ViewGroup customContainer;
    private Context context;

    /**
     * A null context turns createBottomSheet and show into no-ops.
     */
    public NumberPickerDialog(Context context) {
        if (context == null)
            return;

        this.context = context;
    }

    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.txt_title);
        messageView = (TextView) view.findViewById(R.id.txt_message);
        customContainer = (ViewGroup) view.findViewById(R.id.container_custom_view);
        // No cancel button is bound here; the OK button starts hidden until setOkButton gets a
        // title.
        okButton = (Button) view.findViewById(R.id.btn_ok);

        okButton.setVisibility(View.GONE);
    }

    /**
     * roundedBackground is only ever assigned false, so the background swap is skipped and show
     * just displays the sheet if it isn't already visible.
     */
    public NumberPickerDialog show() {
        if (dialog != null && !dialog.isShowing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && roundedBackground)
                dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.popup_fixed_alert));
            dialog.show();
        }

        return this;
    }

    public NumberPickerDialog addCustomView(View view) {
        customContainer.addView(view);
        return this;
    }

    /**
     * Writes the text into the title view, not the message view; null hides the title view.
     */
    public NumberPickerDialog setMessage(CharSequence message) {
        if (message == null) {
            titleView.setVisibility(View.GONE);
            return this;
        }

        titleView.setVisibility(View.VISIBLE);
        titleView.setText(message);
        return this;
    }

    public NumberPickerDialog createBottomSheet(boolean cancelable) {
        roundedBackground = false;
        if (context == null)
            return this;
        dialog = new BottomSheetDialog(context);
        if (context == null)
            return this;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_builder_number_picker, null);
        dialog.setContentView(view);
        // setContentView must come before this, so that the view's parent is the sheet container;
        // the peek height is 300dp in pixels.
        BottomSheetBehavior bsb = BottomSheetBehavior.from((View) view.getParent());
        bsb.setPeekHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                300, context.getResources().getDisplayMetrics()));

        dialog.setCancelable(cancelable);

        bindViews(view);

        return this;
    }

    /**
     * A null title hides the button; otherwise it is shown, and a new click listener replaces any
     * earlier one.
     */
    public void setOkButton(CharSequence title, final MessageDialog.DialogCallback listener) {
        if (title != null) {
            okButton.setVisibility(View.VISIBLE);
            okButton.setText(title);
            okButton.setOnClickListener(new BottomDialogOkClickListener(this, listener));
        } else
            okButton.setVisibility(View.GONE);
    }
}
