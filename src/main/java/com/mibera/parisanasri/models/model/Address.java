/*
 * Address data read through getters, plus a checked flag that is the only field with a setter. The
 * flag defaults to false until setChecked is called.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class Address {
    private int id;
    private String name;
    private String phone;
    private String mobile;
    private String state;
    private String city;
    private String adrress;
    /**
     * Selection state; setChecked is the only way this class offers to change any field.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return mobile;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getAdrress() {
        return adrress;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
