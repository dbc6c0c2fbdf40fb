/*
 * Login reply holding a User, a list of strings in value and a registration flag. The flag is
 * reached through a primitive pair of accessors and a boxed pair.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

@Keep
public class LoginResponse extends ErrorFile {
    private User user;





    /**
     * Gson reads this flag from the JSON key "register", not "registered". A missing key leaves it
     * false.
     */
    @SerializedName("register")
    private boolean registered;

    public User getUser() {
        return user;
    }

    private ArrayList<String> value;

    public ArrayList<String> getValue() {
        return value;
    }

    public boolean isRegistered() {
        return registered;
    }

    public Boolean istRegistered() {
        return registered;
    }

    /**
     * Unboxes its argument into the primitive field, so a null argument throws
     * NullPointerException.
     */
    public void setRegistered(Boolean registered) {
        this.registered = registered;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setValue(ArrayList<String> value) {
        this.value = value;
    }

    /**
     * Serializes the whole reply, including the nested user, with a new Gson on each call. Null
     * fields are left out.
     */
    @Override
    public String toString() {
        return new GsonBuilder().create().toJson(this);
    }

}
