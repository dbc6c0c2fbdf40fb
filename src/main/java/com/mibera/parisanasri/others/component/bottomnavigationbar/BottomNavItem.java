package com.mibera.parisanasri.others.component.bottomnavigationbar;

/**
 * One tab of the bottom navigation bar: its icon and label resources.
 */
public class BottomNavItem {

    /**
     * Resource ids: iconRes a drawable, labelRes a string, both read by
     * BottomNavigationBar.addItem.
     */
    final int iconRes;
    final int labelRes;

    public BottomNavItem(int iconRes, int labelRes) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }
}
