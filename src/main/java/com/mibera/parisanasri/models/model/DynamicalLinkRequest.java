/*
 * Request carrying a single page string, set only through setPage.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class DynamicalLinkRequest {
    private String page;

    public void setPage(String page) {
        this.page = page;
    }
}
