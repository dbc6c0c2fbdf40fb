/*
 * Button that draws its text with a font loaded from the path fonts/<name>.ttf through
 * DimensionUtils.getTypeface. Every constructor runs initFont, which reads the name from the first
 * ViewCell styleable attribute, swaps a blank name for irsans_n, and then sets the typeface.
 * setFont applies the same fallback later at runtime.
 */
package com.mibera.parisanasri.others.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.mibera.parisanasri.StyleableAttrs;
import com.mibera.parisanasri.others.tools.DimensionUtils;
import com.mibera.parisanasri.others.tools.Validator;

public class ButtonCell extends AppCompatButton {
    private String fontName;

    public ButtonCell(Context context) {
        super(context);
        initFont(context, null);
    }

    public ButtonCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont(context, attrs);
    }

    public ButtonCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFont(context, attrs);
    }

    private void initFont(Context context, AttributeSet attrs) {
        readFontAttributes(context, attrs);
        // fontName is left null only when no styled array was returned; otherwise
        // readFontAttributes has already replaced a blank with the default.
        if (!Validator.isBlank(fontName)) {
            Typeface typeface = DimensionUtils.getTypeface("fonts/" + fontName + ".ttf");
            setTypeface(typeface);
        }
    }

    private void readFontAttributes(Context context, AttributeSet attrs) {
        TypedArray viewCellStyle = obtainStyledArray(context, attrs, StyleableAttrs.ViewCell);
        if (viewCellStyle == null) {
            return;
        }
        try {
            // first attribute of the ViewCell styleable holds the font name
            fontName = viewCellStyle.getString(0);
            if (Validator.isBlank(fontName)) fontName = "irsans_n";
        } finally {
            // The finally block recycles the TypedArray even if getString throws, and the array
            // must not be read after recycling.
            viewCellStyle.recycle();
        }
    }

    /**
     * The two zeros mean no default style attribute or resource is used, so the constructor's
     * defStyleAttr has no effect on the font.
     */
    protected TypedArray obtainStyledArray(Context context, AttributeSet attrs, int[] styleableAttrs) {
        return context.obtainStyledAttributes(attrs, styleableAttrs, 0, 0);
    }

    /**
     * Stores the name and applies its typeface; a blank name falls back to "irsans_n".
     */
    public void setFont(String font) {
        if (Validator.isBlank(font)) {
            this.fontName = "irsans_n";
        } else {
            this.fontName = font;
        }
        // Unlike initFont, this always sets a typeface; for example, setFont("") stores irsans_n
        // and loads fonts/irsans_n.ttf.
        setTypeface(DimensionUtils.getTypeface("fonts/" + fontName + ".ttf"));
    }
}
