/*
 * Request holding two int ids, id and nid, and a string uid. When Gson writes it, the keys are the
 * field names, and an int never set is sent as 0.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class NotificationRequest {
    private int id;
    private int nid;
    private String uid;

    public int getId() {
        return id;
    }

    public int getNid() {
        return nid;
    }

    public String getUid() {
        return uid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
