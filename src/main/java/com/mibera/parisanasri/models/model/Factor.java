/*
 * Read-only record of a title, date, price and int state code, exposed through getters only; date
 * and price stay strings.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class Factor {
    private String title;
    private String date;
    private String price;
    private int state;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getPrice() {
        return price;
    }

    public int getState() {
        return state;
    }
}
