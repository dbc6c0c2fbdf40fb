/*
 * Response that adds a user object to the fields inherited from ErrorFile; toString renders
 * everything as Gson JSON.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import com.google.gson.GsonBuilder;

@Keep
public class VerificationResponse extends ErrorFile {

    private User user;

    @Override
    public String toString() {
        return new GsonBuilder().create().toJson(this);
    }

    public User getUser() {
        return user;
    }

}
