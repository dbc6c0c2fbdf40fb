/*
 * Write-only request naming a course by cid, alongside the id and uid that the other requests here
 * also carry.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class CourseDetailRequest {
    private int id;
    private String uid;
    private int cid;

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }
}
