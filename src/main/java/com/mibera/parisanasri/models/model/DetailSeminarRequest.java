/*
 * Write-only request selecting a seminar by sid, with the same id and uid fields as the other
 * request types.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class DetailSeminarRequest {
    private int id;
    private String uid;
    private int sid;

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }
}
