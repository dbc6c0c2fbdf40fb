/*
 * Write-only payment request of an int id, a uid string, and int addressId, payType and price.
 * Price is an int, so it holds whole units only, and payType is a bare int with no named values
 * here.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class SendInfoProductPayRequest {
    private int id;
    private String uid;
    private int addressId;
    private int payType;
    private int price;

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
