/*
 * Write-only request of an int id, a uid string and a product_id; id and product_id are separate
 * ints, each 0 when unset.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class ProductDetailRequest {
    private int id;
    private String uid;
    private int product_id;

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }
}
