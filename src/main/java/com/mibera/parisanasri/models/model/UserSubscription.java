/*
 * Gson data holder for one user's subscription record, with getters and setters that read and
 * write the fields with no checks. Each private field is tied to a snake_case JSON key through
 * @SerializedName and marked @Expose, so Gson instances that filter on that annotation still map
 * it. All dates are kept as raw strings, and each create and end date has a paired _fa string.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserSubscription {

    public String getCreatorUserId() {
        return creatorUserId;
    }

    public String getDateCreate() {
        return dateCreate;
    }

    public String getDateCreateFa() {
        return dateCreateFa;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public String getDateEndFa() {
        return dateEndFa;
    }

    public String getDateModified() {
        return dateModified;
    }

    /**
     * Boxed Integer, so this returns null when the JSON carried no days key; unboxing it straight
     * into an int would then throw a NullPointerException.
     */
    public Integer getDays() {
        return days;
    }

    public String getId() {
        return id;
    }

    public String getSubscriptionId() { return subscriptionId; }

    public String getUserId() { return userId; }

    public void setCreatorUserId(String creatorUserId) {
        this.creatorUserId = creatorUserId;
    }

    public void setDateCreate(String dateCreate) {
        this.dateCreate = dateCreate;
    }

    public void setDateCreateFa(String dateCreateFa) {
        this.dateCreateFa = dateCreateFa;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public void setDateEndFa(String dateEndFa) {
        this.dateEndFa = dateEndFa;
    }

    public void setDateModified(String dateModified) {
        this.dateModified = dateModified;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Expose
    @SerializedName("creator_user_id")
    private String creatorUserId;
    @Expose
    @SerializedName("date_create")
    private String dateCreate;
    @Expose
    @SerializedName("date_create_fa")
    private String dateCreateFa;
    @Expose
    @SerializedName("date_end")
    private String dateEnd;
    @Expose
    @SerializedName("date_end_fa")
    private String dateEndFa;
    @Expose
    @SerializedName("date_modified")
    private String dateModified;
    /**
     * Integer rather than int, so an absent or null value stays null instead of becoming 0.
     */
    @Expose
    @SerializedName("days")
    private Integer days;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("subscription_id")
    private String subscriptionId;
    @Expose
    @SerializedName("user_id")
    private String userId;

}
