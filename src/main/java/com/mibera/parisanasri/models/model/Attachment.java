/*
 * Name and link pair for an attachment; both fields are reachable only through getters.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class Attachment {
    private String name;
    private String link;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
