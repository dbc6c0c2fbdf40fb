/*
 * Write-only request of an int id and a uid string; an unset uid stays null and an unset id stays
 * 0.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class MySubscriptionRequest {
    private int id;
    private String uid;

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
