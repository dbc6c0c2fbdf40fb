/*
 * User settings bound from JSON, with user_id mapped to userId and newsletter and notification
 * under their own names. toString writes all three ints, which are never left out, for example
 * {"user_id":5,"newsletter":1,"notification":0}.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

@Keep
public class Settings {
    @SerializedName("user_id")
    private int userId;

    private int newsletter;

    private int notification;

    public int getNewsletter() {
        return newsletter;
    }

    public int getNotification() {
        return notification;
    }

    public int getUserId() {
        return userId;
    }

    public void setNewsletter(int newsletter) {
        this.newsletter = newsletter;
    }

    public void setNotification(int notification) {
        this.notification = notification;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


    @Override
    public String toString() {
        return new GsonBuilder().create().toJson(this);
    }
}
