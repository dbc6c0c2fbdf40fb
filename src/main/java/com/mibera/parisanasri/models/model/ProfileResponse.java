/*
 * Profile reply holding a User and an int courses_number, read by their field names. toString
 * writes both as JSON, using a new Gson on each call.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import com.google.gson.GsonBuilder;

@Keep
public class ProfileResponse extends ErrorFile {

    private User user;

    private int courses_number;

    public int getCourses_number() {
        return courses_number;
    }

    public void setCourses_number(int courses_number) {

    }

    public User getUser() {
        return user;
    }



    @Override
    public String toString() {
        return new GsonBuilder().create().toJson(this);
    }
}
