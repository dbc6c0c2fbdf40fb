/*
 * Course data exposed only through getters, with no setters or logic. Price, time and dates stay
 * strings, so any parsing or formatting falls to callers.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class Course {
    private int id;
    private String name;
    private int type;
    private String price;
    private String thumbnail;
    private String time;
    private int episode_number;
    /**
     * A nested User object; as an object field it stays null until filled.
     */
    private User master;
    private String publish_date;
    private String modified_date;
    private String discription;
    /**
     * Both flags default to false, so a course reads as neither bought nor subscribed unless the
     * data sets them.
     */
    private boolean buy;
    private boolean subscriptions;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTime() {
        return time;
    }

    public int getEpisode_number() {
        return episode_number;
    }

    public User getMaster() {
        return master;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getDiscription() {
        return discription;
    }

    public boolean isBuy() {
        return buy;
    }

    public boolean isSubscriptions() {
        return subscriptions;
    }
}
