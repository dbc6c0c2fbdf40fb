/*
 * Adds the unRead value to the fields from ErrorFile. The value is kept as a string, not a number.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class PostNotificationResponse extends ErrorFile {

    private String unRead;

    public String getUnRead() {
        return unRead;
    }

    public void setUnRead(String unRead) {
        this.unRead = unRead;
    }

}
