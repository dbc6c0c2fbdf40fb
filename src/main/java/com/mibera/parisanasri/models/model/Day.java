/*
 * Read-only pair of period and price, both kept as strings, with getters only.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class Day {
    private String period;
    private String price;

    public String getPeriod() {
        return period;
    }

    public String getPrice() {
        return price;
    }
}
