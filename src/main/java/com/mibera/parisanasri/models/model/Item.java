/*
 * Holds one course entry: two ints, image_course and ic_course, plus a title, description, link
 * and price. It is built with one of two constructors, and the link is added later through
 * setLink. toString turns the whole object into JSON.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

@Keep
public class Item {
    private int image_course;
    /**
     * The annotation names the same key as the field, so the JSON key stays "link".
     */
    @SerializedName("link")
    private String link;
    private String price;

    /**
     * Only image_course is set here: ic_course stays 0, and title, description, link and price
     * stay null until a setter runs.
     */
    public Item(int image_course) {
        this.image_course = image_course;
    }

    private int ic_course;
    private String title;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    private String description;

    public Item(int image_course, int ic_course, String title, String description) {
        this.image_course = image_course;
        this.ic_course = ic_course;
        this.title = title;
        this.description = description;
    }

    public int getIc_course() {
        return ic_course;
    }

    public String getTitle() {
        return title;
    }

    public void setIc_course(int ic_course) {
        this.ic_course = ic_course;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImage_course() {
        return image_course;
    }

    public void setImage_course(int image_course) {
        this.image_course = image_course;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Builds a new Gson on every call and serializes each non-transient field, leaving out nulls.
     * An Item made with new Item(7) therefore prints as {"image_course":7,"ic_course":0}.
     */
    @Override
    public String toString() {
        return new GsonBuilder().create().toJson(this);
    }


}
