/*
 * Replacement for MaterialNumberPicker (the library is not served): a NumberPicker built with the
 * range, value, formatter, colours and text size its builder is given.
 */
package biz.kasual.materialnumberpicker;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

public class MaterialNumberPicker extends NumberPicker {

    public MaterialNumberPicker(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private int minValue;
        private int maxValue;
        private int defaultValue;
        private NumberPicker.Formatter formatter;
        private Integer textColor;
        private Integer backgroundColor;
        private float textSize;
        private boolean focusability = true;
        private boolean wrapSelectorWheel = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder minValue(int value) {
            minValue = value;
            return this;
        }

        public Builder maxValue(int value) {
            maxValue = value;
            return this;
        }

        public Builder defaultValue(int value) {
            defaultValue = value;
            return this;
        }

        public Builder formatter(NumberPicker.Formatter value) {
            formatter = value;
            return this;
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder textSize(float size) {
            textSize = size;
            return this;
        }

        public Builder enableFocusability(boolean enabled) {
            focusability = enabled;
            return this;
        }

        public Builder wrapSelectorWheel(boolean wrap) {
            wrapSelectorWheel = wrap;
            return this;
        }

        public MaterialNumberPicker build() {
            MaterialNumberPicker picker = new MaterialNumberPicker(context);
            picker.setMinValue(minValue);
            picker.setMaxValue(maxValue);
            picker.setValue(defaultValue);
            picker.setFormatter(formatter);
            picker.setWrapSelectorWheel(wrapSelectorWheel);
            picker.setDescendantFocusability(focusability ? FOCUS_AFTER_DESCENDANTS : FOCUS_BLOCK_DESCENDANTS);
            if (backgroundColor != null) picker.setBackgroundColor(backgroundColor);
            for (int i = 0; i < picker.getChildCount(); i++) {
                View child = picker.getChildAt(i);
                if (child instanceof EditText) {
                    if (textColor != null) ((EditText) child).setTextColor(textColor);
                    if (textSize > 0) ((EditText) child).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                }
            }
            return picker;
        }
    }
}
