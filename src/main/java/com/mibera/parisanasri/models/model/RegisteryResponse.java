/*
 * Registration reply holding only a User next to the fields from ErrorFile. toString serializes it
 * to JSON with a new Gson.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import com.google.gson.GsonBuilder;

@Keep
public class RegisteryResponse extends ErrorFile {
    private User user;

    public User getUser() {
        return user;
    }

    @Override
    public String toString() {
        return new GsonBuilder().create().toJson(this);
    }

}
