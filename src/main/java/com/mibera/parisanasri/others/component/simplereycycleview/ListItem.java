package com.mibera.parisanasri.others.component.simplereycycleview;

import android.graphics.Color;
import android.view.Gravity;

/**
 * Represents a data for adapter.
 *
 * @see SimpleItemAdapter
 */
public class ListItem {

    /**
     * Provides the title.
     */
    private String title;

    /**
     * Provides the subtitle
     */
    private String subtitle;

    /**
     * Determines the drawable resource id.
     */
    private Integer imageRes;

    /**
     * Determines whether the separator of the item is shown.
     */
    private boolean separatorVisible;

    /**
     * Provides the color of separator.
     */
    private Integer separatorColor;

    /**
     * Provides the color of title text.
     */
    private Integer titleColor;

    /**
     * Provides the color of subtitle text.
     */
    private Integer subtitleColor;

    /**
     * Provides the color of icon.
     */
    private Integer iconTint;

    public Integer getImageRes() {
        return imageRes;
    }

    public Integer getIconTint() {
        return iconTint;
    }

    /**
     * Falls back to a light gray separator when no color was set.
     */
    public Integer getSeparatorColor() {
        return separatorColor == null ? Color.parseColor("#ffeeeeee") : separatorColor;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Falls back to a medium gray subtitle color when none was set.
     */
    public Integer getSubtitleColor() {
        return subtitleColor == null ? Color.parseColor("#ff9e9e9e") : subtitleColor;
    }

    /**
     * Centered unless a gravity was set.
     */
    public Integer getSubtitleGravity() {
        return subtitleGravity == null ? Gravity.CENTER : subtitleGravity;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Falls back to a dark gray title color when none was set.
     */
    public Integer getTitleColor() {
        return titleColor == null ? Color.parseColor("#ff616161") : titleColor;
    }

    public Integer getTitleGravity() {
        return titleGravity == null ? Gravity.CENTER : titleGravity;
    }

    /**
     * Provides the gravity of the title text widget.
     */
    private Integer titleGravity;

    /**
     * Provides the gravity of the subtitle text widget.
     */
    private Integer subtitleGravity;

    public boolean hasSeparator() {
        return separatorVisible;
    }
}
