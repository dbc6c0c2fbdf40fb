/*
 * Write-only request holding an id, uid and an amount; the amount is a String, so no numeric check
 * happens in this class.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class CheckOutRequest {
    private int id;
    private String uid;
    private String money;

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
