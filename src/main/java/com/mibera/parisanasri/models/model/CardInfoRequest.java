/*
 * Write-only request carrying an id, uid, card number and shaba value, all set through setters;
 * there are no getters, so nothing in this class reads them back.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class CardInfoRequest {
    private int id;
    private String uid;
    private String number;
    private String shaba;

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setShaba(String shaba) {
        this.shaba = shaba;
    }
}
