/*
 * Text view that applies a font asset named by an XML attribute. readAttributes stores the name
 * and falls back to irsans_n when the attribute is blank. init then loads fonts/<name>.ttf through
 * DimensionUtils and sets it as the typeface.
 */
package com.mibera.parisanasri.others.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.mibera.parisanasri.StyleableAttrs;
import com.mibera.parisanasri.others.tools.DimensionUtils;
import com.mibera.parisanasri.others.tools.Validator;

public class TextViewCell extends AppCompatTextView
{
    private String fontName;

    public TextViewCell(Context context)
    {
        super(context);
        init(context, null);
    }

    public TextViewCell(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public TextViewCell(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        readAttributes(context, attrs);

        if (!Validator.isBlank(fontName))
        {
            // For example, the fallback name yields fonts/irsans_n.ttf.
            Typeface tp = DimensionUtils.getTypeface("fonts/" + fontName + ".ttf");
            setTypeface(tp);
        }
    }

    /**
     * To get attributes values
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray arr = obtainAttributes(context, attrs, StyleableAttrs.ViewCell);

        // With no typed array, fontName stays null and the fallback name is not assigned.
        if (arr == null) {
            return;
        }

        try {
            fontName = arr.getString(0);
            if (Validator.isBlank(fontName)) {
                fontName = "irsans_n";
            }
        } finally {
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
     * Only records the name, with the same irsans_n fallback; the typeface itself is set only in
     * init during construction.
     */
    public void setFont(String fontName) {
        if (Validator.isBlank(fontName)) {
            this.fontName = "irsans_n";
            return;
        }
        this.fontName = fontName;
    }
}
