/*
 * Response listing Notification records beside ErrorFile's content; the getter returns the list
 * itself, not a copy.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import java.util.ArrayList;

@Keep
public class NotificationResponse extends ErrorFile {
    private ArrayList<Notification> notification;

    public ArrayList<Notification> getNotification() {
        return notification;
    }
}
