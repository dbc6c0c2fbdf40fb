/*
 * Read-only notification record holding string id, title, description and date, plus an int state.
 * The date stays as text, and state is a bare int with no named values in this class.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class Notification {
    private String id;
    private String title;
    private String description;
    private String date;
    private int state;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public int getState() {
        return state;
    }
}
