/*
 * Edit text that shows a custom font from fonts/<name>.ttf, loaded through
 * DimensionUtils.getTypeface. Each constructor calls initFont, which takes the name from index 0
 * of the ViewCell styleable, falls back to irsans_n when that is blank, and sets the typeface.
 * setFont changes the font after construction, using the same default.
 */
package com.mibera.parisanasri.others.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.mibera.parisanasri.StyleableAttrs;
import com.mibera.parisanasri.others.tools.DimensionUtils;
import com.mibera.parisanasri.others.tools.Validator;

public class EditTextCell extends AppCompatEditText {

    private String fontName;

    public EditTextCell(Context context) {
        super(context);
        initFont(context, null);
    }

    public EditTextCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont(context, attrs);
    }

    public EditTextCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFont(context, attrs);
    }

    private void initFont(Context context, AttributeSet attrs) {
        readFontAttributes(context, attrs);
        // This is skipped only when obtainStyledArray returned null, because a blank name read
        // from XML has already been replaced with irsans_n.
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
            // Recycling in finally hands the TypedArray back to the framework on every path,
            // including when reading the string fails.
            viewCellStyle.recycle();
        }
    }

    /**
     * Because defStyleAttr and defStyleRes are passed as 0, the font name comes only from the
     * given XML attributes and the theme.
     */
    protected TypedArray obtainStyledArray(Context context, AttributeSet attrs, int[] styleableAttrs) {
        return context.obtainStyledAttributes(attrs, styleableAttrs, 0, 0);
    }

    /**
     * Records the name and applies its typeface; a blank name falls back to "irsans_n".
     */
    public void setFont(String font) {
        if (Validator.isBlank(font)) {
            this.fontName = "irsans_n";
        } else {
            this.fontName = font;
        }
        // Always applies a typeface, even for blank input; setFont(null) ends up loading
        // fonts/irsans_n.ttf.
        setTypeface(DimensionUtils.getTypeface("fonts/" + fontName + ".ttf"));
    }

}
