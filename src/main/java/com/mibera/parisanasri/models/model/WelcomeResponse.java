/*
 * Response holding a list of Welcome entries beside the ErrorFile fields; toString serializes
 * itself through Gson.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;

@Keep
public class WelcomeResponse extends ErrorFile {

    private ArrayList<Welcome> welcome;

    @Override
    public String toString() {
        return new GsonBuilder().create().toJson(this);
    }

    public ArrayList<Welcome> getWelcome() {
        return welcome;
    }

}
