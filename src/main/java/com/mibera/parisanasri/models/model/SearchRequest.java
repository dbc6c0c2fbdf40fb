/*
 * Request body carrying a single keyword string, which is null until setKeyword is called.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class SearchRequest {
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
