/*
 * Adds one Subscription, read from the key "subscriptions", to the fields from ErrorFile. The
 * nested Subscription has getters only, so its list of Day and its discription text come from JSON
 * alone.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class OfferSubscriptionResponse extends ErrorFile {


    public Subscription getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(Subscription subscription) {
        this.subscriptions = subscription;
    }

    @SerializedName("subscriptions")
    @Expose
    private Subscription subscriptions;

    /**
     * Being static, Gson can create it without an outer instance. Its field names days and
     * discription are the JSON keys Gson reads.
     */
    @Keep
    public static class Subscription {
        private java.util.ArrayList<Day> days;
        private String discription;

        public java.util.ArrayList<Day> getDays() {
            return days;
        }

        public String getDiscription() {
            return discription;
        }
    }
}
