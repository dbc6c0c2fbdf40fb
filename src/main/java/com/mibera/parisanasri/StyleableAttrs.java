package com.mibera.parisanasri;

/**
 * The attribute arrays the cells and edit texts read; the indices they use follow the order the
 * attributes are declared in res/values/attrs.xml.
 */
public final class StyleableAttrs {

    /**
     * Each field only re-exposes the generated R.styleable array, so attribute order comes from
     * the declarations.
     */
    public static final int[] ViewCell = R.styleable.ViewCell;
    public static final int[] ElhamEditText = R.styleable.ElhamEditText;
    public static final int[] MaterialEditText = R.styleable.MaterialEditText;

    private StyleableAttrs() {
    }
}
