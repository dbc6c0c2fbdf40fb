/*
 * Adds the user's subscriptions, read from the JSON key user_subscriptions, to the fields from
 * ErrorFile. Because the field starts as null, a reply without that key gives null rather than an
 * empty list.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class MySubscriptionResponse extends ErrorFile {
    public ArrayList<UserSubscription> getUserSubscriptions() {
        return userSubscriptions;
    }

    public void setUserSubscriptions(ArrayList<UserSubscription> userSubscriptions) {
        this.userSubscriptions = userSubscriptions;
    }

    @SerializedName("user_subscriptions")
    @Expose
    private ArrayList<UserSubscription> userSubscriptions = null;
}
