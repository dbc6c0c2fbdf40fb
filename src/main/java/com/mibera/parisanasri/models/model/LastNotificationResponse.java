/*
 * Adds one Notification and an int count to the fields from ErrorFile. If the JSON has no number
 * key, the count keeps its default of 0.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class LastNotificationResponse extends ErrorFile {

    private Notification notification;
    private int number;

    public Notification getNotification() {
        return notification;
    }

    public int getNumber() {
        return number;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }


    public void setNumber(int number) {
        this.number = number;
    }

}
