package com.mibera.parisanasri.others.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.StyleableAttrs;
import com.mibera.parisanasri.animation.ViewAnimator;
import com.mibera.parisanasri.others.component.toast.ToastUtils;
import com.mibera.parisanasri.others.tools.DimensionUtils;

/**
 * Compound input view inflated from elham_edit_text: an edit text with a title or icon beside it,
 * a message line and an error line.
 */
public class ElhamEditText extends LinearLayout {
    private Context context;

    private EditText editText;
    private TextView errorView;
    private TextView messageView;
    private TextView titleView;
    private ImageView iconView;

    private int inputType;
    private String text;
    private String title;
    private Drawable iconDrawable;
    private int maxLines;
    private String hint;
    private boolean singleLine;
    private String messageText;
    private int messageColor;

    public ElhamEditText(Context context) {
        super(context);
        init(context, null);
    }

    public ElhamEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ElhamEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * To inflate layout, bind views and get attributes values
     *
     * @param context Usable for getting resources and creating views
     * @param attrs   Attributes for view
     */
    private void init(Context context, AttributeSet attrs) {
        // The layout is inflated before bindViews so the findViewById lookups can find its
        // children.
        LayoutInflater.from(context).inflate(R.layout.elham_edit_text, this);
        setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        this.context = context;
        bindViews();
        // Attributes are read last because applying them calls setters that use the views bound
        // just above.
        readAttributes(context, attrs);
    }

    /**
     * To connect logic and layout of elham edit text
     */
    private void bindViews() {
        editText = findViewById(R.id.edt);
        errorView = findViewById(R.id.txt_error);
        messageView = findViewById(R.id.txt_message);
        titleView = findViewById(R.id.txt_title);
        iconView = findViewById(R.id.img_icon);

        // Title and icon both forward to the same listener, so a click on either reaches one
        // IconCallback.
        titleView.setOnClickListener(new TitleClickHandler(this));
        iconView.setOnClickListener(new IconClickHandler(this));
    }

    /**
     * To get attributes
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray arr = obtainAttributes(context, attrs, StyleableAttrs.ElhamEditText);

        // When there is no typed array, the fields keep their Java defaults and no setter runs.
        if (arr == null) {
            return;
        }

        try {
            inputType = arr.getInt(1, 0);
            text = arr.getString(7);
            title = arr.getString(8);
            iconDrawable = arr.getDrawable(0);
            // With no maxLines attribute the line limit stays at Integer.MAX_VALUE.
            maxLines = arr.getInt(3, Integer.MAX_VALUE);
            hint = arr.getString(2);
            singleLine = arr.getBoolean(6, false);
            messageText = arr.getString(4);
            messageColor = arr.getColor(5, ContextCompat.getColor(context, R.color.colorPrimary));

            // An input type of 0 means the attribute was missing, so the layout's own input type
            // is kept.
            if (inputType != 0) {
                setInputType(inputType);
            }

            setText(text);
            setTitle(title);

            // The icon is applied after the title because each setter hides the other view; when a
            // drawable is given, the icon wins.
            if (iconDrawable != null) {
                setImageDrawable(iconDrawable);
            }

            setHint(hint);
            setSingleLine(singleLine);
            setMaxLines(maxLines);
            setMessage(messageText, messageColor, false);
            // Starts with the error line hidden but still taking space, because setError uses
            // INVISIBLE rather than GONE.
            setError(null, false, false);
        } finally {
            // The typed array is recycled even if a setter throws.
            arr.recycle();
        }
    }

    /**
     * To obtain attribute set
     *
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @return Typed array with given attributes for this view
     */
    protected TypedArray obtainAttributes(Context context, AttributeSet attrs, int[] attrsID) {
        return context.obtainStyledAttributes(attrs, attrsID, 0, 0);
    }

    /**
     * To return length of text
     *
     * @return returns length of text written in edit text
     */
    public int getTextLength() {
        return this.editText.length();
    }

    /**
     * To set click listener on icon and title views
     *
     * @param iconCallback Callback to notify when icon or title is clicked
     * @return ElhamEditText instance
     */
    public ElhamEditText setIconCallback(IconCallback iconCallback) {
        // Stored in the package-visible listener field, which TitleClickHandler and
        // IconClickHandler read on each click.
        this.listener = iconCallback;
        return this;
    }

    /**
     * To set ime options to edit text for navigating between each others
     *
     * @param imeOptions Ime option constant
     */
    public void setImeOptions(int imeOptions) {
        this.editText.setImeOptions(imeOptions);
    }

    /**
     * A null message hides the view; any other is shown in the given color. setFocus has no
     * effect.
     */
    public void setMessage(CharSequence msg, int msgColor, boolean setFocus) {
        messageView.setTextColor(msgColor);

        if (msg == null) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(msg);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * To set error message on error view and vibrate if necessary
     *
     * @param error       Error message
     * @param setFocus    If true, vibrate and shake functions are used.
     *                    If false, this parameter makes no effect
     * @param faMessage If true, makes a toast to display error message
     *                    If false, this parameter makes no effect
     */
    public void setError(CharSequence error, boolean setFocus, boolean faMessage) {
        // The color is set before the null check, so clearing the error also resets its color.
        errorView.setTextColor(ColorUtils.getColor(context, R.color.material_red500));

        if (error == null) {
            // INVISIBLE keeps the line's height, so the layout does not jump when an error comes
            // and goes.
            errorView.setVisibility(View.INVISIBLE);
            return;
        }

        ViewAnimator.showWithAnimation(getContext(), errorView, R.anim.fade_in);
        errorView.setText(error);

        if (setFocus) {
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // The shake runs only when a vibrator service is returned, so there is no shake
            // without one.
            if (v != null) {
                v.vibrate(200);
                DimensionUtils.shakeView(this, 5.0F, 0);
            }
        }

        if (faMessage) {
            ToastUtils.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * To get edit text manually
     *
     * @return editText
     */
    public EditText getEditText() {
        return this.editText;
    }

    /**
     * To return words written in elham edit text
     *
     * @return returns words written in elham edit text
     */
    public Editable getText() {
        return this.editText.getText();
    }

    /**
     * To set hint to edit text
     *
     * @param hint Hint to show when user didn't write any word
     */
    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    /**
     * To set image on icon view
     *
     * @param drawable Drawable resource to be set on icon view
     */
    public void setImageDrawable(Drawable drawable) {
        // The title and the icon are exclusive: showing the icon hides the title.
        titleView.setVisibility(View.GONE);
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageDrawable(drawable);
    }

    /**
     * To set image on icon view
     *
     * @param resource Resource integer to be set on icon view
     */
    public void setImageResource(int resource) {
        titleView.setVisibility(View.GONE);
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageResource(resource);
    }

    /**
     * To set input type of edit text
     *
     * @param inputType Type of input for example just a number should be written
     */
    public void setInputType(int inputType) {
        editText.setInputType(inputType);
        invalidate();
    }

    /**
     * To set max length of entered data to edit text
     *
     * @param maxLength Max length of entered data
     */
    public void setMaxLength(int maxLength) {
        // Replaces every existing input filter with the single length filter.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * To set max line of entered data to edit text
     *
     * @param maxLines Max line of entered data
     */
    public void setMaxLines(int maxLines) {
        editText.setMaxLines(maxLines);
    }

    /**
     * To set single line or not
     *
     * @param singleLine If true edit text only accept a line
     *                   If false multi-line is possible in edit text
     */
    public void setSingleLine(boolean singleLine) {
        editText.setSingleLine(singleLine);
    }

    /**
     * To set text on edit text
     *
     * @param text Text to be set on edit text
     */
    public void setText(CharSequence text) {
        editText.setText(text);
    }

    /**
     * To set text on title view
     *
     * @param title Text to be set on title view
     */
    public void setTitle(CharSequence title) {
        // Showing the title hides the icon; whichever setter runs last decides which one is
        // visible.
        iconView.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }

    /**
     * To be told when the user finishes typing, by the keyboard's action key
     *
     * @param listener Called each time the action key is pressed
     */
    public void setInputListener(final OnTextEnteredListener listener) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                listener.onTextEntered();
                return true;
            }
        });
    }

    /**
     * When user finished typing in the edit text
     */
    public interface OnTextEnteredListener {
        void onTextEntered();
    }

    /**
     * When user clicked on icon or title view
     */
    public interface IconCallback {
        /**
         * This method will call after user clicked on icon or title view
         */
        void onClick();
    }

    IconCallback listener;
}
