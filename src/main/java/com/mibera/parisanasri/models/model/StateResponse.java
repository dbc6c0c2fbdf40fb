/*
 * Adds a list of State, read from the JSON key location, to the fields from ErrorFile.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import java.util.ArrayList;

@Keep
public class StateResponse extends ErrorFile {
    private ArrayList<State> location;

    public ArrayList<State> getLocation() {
        return location;
    }

    public void setLocation(ArrayList<State> location) {
        this.location = location;
    }
}
