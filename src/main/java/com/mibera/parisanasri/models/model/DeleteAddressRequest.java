/*
 * Write-only request naming the address to remove by addressId, next to the id and uid fields
 * shared with the other requests.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class DeleteAddressRequest {
    private int id;
    private String uid;
    private int addressId;

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }
}
