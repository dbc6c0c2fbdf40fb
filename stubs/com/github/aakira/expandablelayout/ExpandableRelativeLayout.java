/*
 * Replacement for ExpandableLayout's ExpandableRelativeLayout (the library is not served): a
 * RelativeLayout that collapses to no height and expands back to its content.
 */
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ExpandableRelativeLayout extends RelativeLayout {

    private boolean expanded = true;

    public ExpandableRelativeLayout(Context context) {
        super(context);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * The height changes at once here, while the library animates expanding and collapsing.
     */
    public void expand() {
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        expanded = true;
    }

    public void collapse() {
        setHeight(0);
        expanded = false;
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        }
    }
}
