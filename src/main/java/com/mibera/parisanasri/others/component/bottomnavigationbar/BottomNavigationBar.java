/*
 * Builds each tab in code as a vertical icon over a label, stores it in tabs and gives every tab
 * equal width. A single selected index drives the colouring, and showSelection repaints every tab
 * after each add or select. Positions follow the order of addition and never change, since tabs
 * can only be appended.
 */
package com.mibera.parisanasri.others.component.bottomnavigationbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.others.component.ColorUtils;
import com.mibera.parisanasri.others.tools.DimensionUtils;

import java.util.ArrayList;

/**
 * A row of tabs, each an icon over a label, laid out in the order they are added. A tap selects
 * the tab and calls the select listener, or the reselect listener when it was already selected.
 */
public class BottomNavigationBar extends LinearLayout {

    private final ArrayList<View> tabs = new ArrayList<>();
    /**
     * -1 means no tab is selected, so every tab shows the light colour until selectTab is called.
     */
    private int selected = -1;
    private OnSelectListener selectListener;
    private OnReselectListener reselectListener;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItem(BottomNavItem item) {
        // The index this tab will have in tabs, captured for its click handler.
        final int position = tabs.size();
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(item.iconRes);
        tab.addView(icon, new LayoutParams(DimensionUtils.dp(24), DimensionUtils.dp(24)));
        TextView label = new TextView(getContext());
        label.setText(item.labelRes);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        label.setGravity(Gravity.CENTER);
        tab.addView(label);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(position, true);
            }
        });
        // Width 0 with weight 1 splits the bar equally, so four tabs take a quarter each.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tabs.add(tab);
        // Repaints so the new tab gets the right colour, including when selectTab chose its index
        // before the tab existed.
        showSelection();
    }

    /**
     * Marks the tab selected; the listeners are called only when callListener is true.
     */
    public void selectTab(int position, boolean callListener) {
        // Compared before the new value is stored, so a tap on the current tab counts as a
        // reselect; the position is not range checked, and an index with no tab leaves every tab
        // unhighlighted.
        boolean reselected = position == selected;
        selected = position;
        // The visual state updates even when callListener is false, so code can change the
        // selection without notifying anyone.
        showSelection();
        if (!callListener) return;
        if (reselected) {
            if (reselectListener != null) reselectListener.onReselect(position);
        } else if (selectListener != null) {
            selectListener.onSelect(position);
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    public void setOnReselectListener(OnReselectListener listener) {
        reselectListener = listener;
    }

    private void showSelection() {
        for (int i = 0; i < tabs.size(); i++) {
            int color = ColorUtils.getColor(getContext(), i == selected ? R.color.colorPrimary : R.color.text_light);
            // Relies on the layout from addItem: child 0 is the icon and child 1 is the label.
            LinearLayout tab = (LinearLayout) tabs.get(i);
            ((ImageView) tab.getChildAt(0)).setColorFilter(color);
            ((TextView) tab.getChildAt(1)).setTextColor(color);
            tab.setSelected(i == selected);
        }
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }

    public interface OnReselectListener {
        void onReselect(int position);
    }
}
