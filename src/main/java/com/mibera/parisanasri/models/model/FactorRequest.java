/*
 * Write-only request carrying an id, a uid and a page value that is held as a String rather than a
 * number.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class FactorRequest {
    private int id;
    private String uid;
    private String page;

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
