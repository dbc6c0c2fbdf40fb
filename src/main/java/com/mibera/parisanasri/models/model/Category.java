/*
 * Category entry read from JSON with an id, name, parent flag, parent id and thumbnail URL. It
 * also holds a local icon resource id, which is set by the three-argument constructor.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Category {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("is_parent")
    private boolean parent;
    @SerializedName("parent_id")
    @Expose
    private int parentId;
    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnailUrl;

    /**
     * This field has no annotation, so Gson would only fill it from a key named
     * ic_static_category. Otherwise it stays 0.
     */
    private int ic_static_category;

    /**
     * Sets only the id, name and icon. parent stays false, parentId 0 and thumbnailUrl null until
     * their setters run.
     */
    public Category(String id, String name,int ic_static_category) {
        this.id = id;
        this.name = name;
        this.ic_static_category = ic_static_category;
    }

    public int getIc_static_category() {
        return ic_static_category;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isParent() {
        return parent;
    }

    public void setParent(boolean parent) {
        this.parent = parent;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }


    public void setIc_static_category(int ic_static_category) {
        this.ic_static_category = ic_static_category;
    }
}
