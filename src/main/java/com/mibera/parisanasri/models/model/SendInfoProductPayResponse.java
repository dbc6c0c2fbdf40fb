/*
 * Response holding a link string beside ErrorFile's content; link is null when never filled.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class SendInfoProductPayResponse extends ErrorFile {
    private String link;

    public String getLink() {
        return link;
    }
}
