/*
 * Read-only seminar record of name, discription, address and start_date, all strings; start_date
 * stays as text, so it must be parsed before dates can be compared.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class Seminar {
    private String name;
    private String discription;
    private String address;
    private String start_date;

    public String getName() {
        return name;
    }

    public String getDiscription() {
        return discription;
    }

    public String getAddress() {
        return address;
    }

    public String getStart_date() {
        return start_date;
    }
}
