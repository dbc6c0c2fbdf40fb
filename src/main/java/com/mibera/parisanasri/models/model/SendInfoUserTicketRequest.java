/*
 * Write-only ticket request of an int id and the strings uid, cart_id, name and mobile. cart_id is
 * a string here, not an int, and no field is checked for null or format.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class SendInfoUserTicketRequest {
    private int id;
    private String uid;
    private String cart_id;
    private String name;
    private String mobile;

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
