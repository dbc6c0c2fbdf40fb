/*
 * Compound input field built on a TextInputLayout, with a message line under it and a separate
 * error line. Construction inflates the layout, binds the child views, applies the XML attributes
 * and finally attaches a MaterialTextWatcher. That watcher clears the error on every edit and
 * forwards text events to an optional TextChangeListener. The message and the helper text share
 * one view, so whichever is set last decides its text and color.
 */
package com.mibera.parisanasri.others.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Vibrator;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.StyleableAttrs;
import com.mibera.parisanasri.animation.ViewAnimator;
import com.mibera.parisanasri.others.component.toast.ToastUtils;
import com.mibera.parisanasri.others.tools.DimensionUtils;

public class MaterialEditText extends LinearLayout {
    private TextInputLayout inputLayout;
    private EditText editText;
    private TextView messageView;
    private TextView errorView;

    private int inputType;
    private String text;
    private int maxLines;
    private String hint;
    private boolean singleLine;
    private String message;
    private int textColor;

    private Context context;

    public MaterialEditText(Context context) {
        super(context);
        init(context, null);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The views must be bound from the inflated layout before attributes are applied to them. The
     * watcher is added last, so the setText call made from attributes does not pass through it.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.material_edit_text, this);
        setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        this.context = context;
        bindViews();
        readAttributes(context, attrs);
        editText.addTextChangedListener(new MaterialTextWatcher(this));
    }

    private void bindViews() {
        editText = findViewById(R.id.edt);
        messageView = findViewById(R.id.txt_message);
        errorView = findViewById(R.id.txt_error);
        inputLayout = findViewById(R.id.text_input_layout);

        // Both the error line and the message line start hidden.
        setError(null, false, false);
        setHelperText(null, false);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray arr = obtainAttributes(context, attrs, StyleableAttrs.MaterialEditText);

        if (arr == null) {
            return;
        }

        try {
            // An input type of 0 means the attribute is absent, and the edit text keeps its own
            // default.
            inputType = arr.getInt(1, 0);
            text = arr.getString(6);
            // The Integer.MAX_VALUE default leaves the line count in effect unlimited.
            maxLines = arr.getInt(2, Integer.MAX_VALUE);
            hint = arr.getString(0);
            singleLine = arr.getBoolean(5, false);
            message = arr.getString(3);
            textColor = arr.getColor(4, ColorUtils.getColor(context, R.color.text_light));

            if (inputType != 0) {
                setInputType(inputType);
            }

            setText(text);
            setHint(hint);
            setSingleLine(singleLine);
            setMaxLines(maxLines);
            setMessage(message, textColor, false);
            setError(null, false, false);
        } finally {
            arr.recycle();
        }
    }

    protected TypedArray obtainAttributes(Context context, AttributeSet attrs, int[] attrsID) {
        return context.obtainStyledAttributes(attrs, attrsID, 0, 0);
    }

    /**
     * The color is applied before the null check, so it is kept for the next message even when
     * this one hides the view. With setFocus, the whole widget vibrates for 200 ms and shakes, but
     * only if a vibrator service is available.
     */
    public void setMessage(CharSequence msg, int msgColor, boolean setFocus) {
        messageView.setTextColor(msgColor);

        if (msg == null) {
            messageView.setVisibility(View.GONE);
            return;
        }

        // There is no direct setVisibility here; revealing the view is left to
        // ViewAnimator.showWithAnimation.
        ViewAnimator.showWithAnimation(getContext(), messageView, R.anim.fade_in);
        messageView.setText(msg);

        if (setFocus) {
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (v != null) {
                v.vibrate(200);
                DimensionUtils.shakeView(this, 5.0F, 0);
            }
        }
    }

    /**
     * Works like setMessage but always uses the text_light color, and it replaces whatever
     * setMessage put in the same view.
     */
    public void setHelperText(CharSequence msg, boolean setFocus) {
        messageView.setTextColor(ColorUtils.getColor(context, R.color.text_light));

        if (msg == null) {
            messageView.setVisibility(View.GONE);
            return;
        }

        ViewAnimator.showWithAnimation(getContext(), messageView, R.anim.fade_in);
        messageView.setText(msg);

        if (setFocus) {
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (v != null) {
                v.vibrate(200);
                DimensionUtils.shakeView(this, 5.0F, 0);
            }
        }
    }

    public void setError(CharSequence error, boolean setFocus, boolean faMessage) {
        errorView.setTextColor(ColorUtils.getColor(context, R.color.material_red500));

        if (error == null) {
            // INVISIBLE rather than GONE keeps the error line's space, so the layout does not
            // shift when an error appears or clears.
            errorView.setVisibility(View.INVISIBLE);
            return;
        }

        ViewAnimator.showWithAnimation(getContext(), errorView, R.anim.fade_in);
        errorView.setText(error);

        if (setFocus) {
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (v != null) {
                v.vibrate(200);
                DimensionUtils.shakeView(this, 5.0F, 0);
            }
        }

        // With faMessage, the error is also shown in a short toast.
        if (faMessage) {
            ToastUtils.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
        }
    }

    public EditText getEditText() {
        return this.editText;
    }

    public Editable getText() {
        return this.editText.getText();
    }

    /**
     * The hint goes to the TextInputLayout rather than the EditText, so it floats above the field.
     */
    public void setHint(CharSequence hint) {
        inputLayout.setHint(hint);
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
        invalidate();
    }

    public void setMaxLines(int maxLines) {
        editText.setMaxLines(maxLines);
    }

    public void setOnTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public void setSingleLine(boolean singleLine) {
        editText.setSingleLine(singleLine);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public interface TextChangeListener {
        void afterTextChanged(Editable s);

        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    /**
     * Package-private so that MaterialTextWatcher can read it; null means events are not
     * forwarded.
     */
    TextChangeListener textChangeListener;
}
