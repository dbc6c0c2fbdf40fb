package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one downloadable file. Each field is filled from the JSON key named in its
 * annotation, so renaming a Java field is harmless but changing a key string breaks parsing.
 */
@Keep
public class Download {

    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("size_formatted")
    @Expose
    private String sizeFormatted;

    /**
     * @return The link
     */
    public String getLink() {
        return link;
    }

    /**
     * @param link The link
     */
    public void setLink(String link) {
        this.link = link;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The sizeFormatted
     */
    public String getSizeFormatted() {
        return sizeFormatted;
    }

    /**
     * @param sizeFormatted The size_formatted
     */
    public void setSizeFormatted(String sizeFormatted) {
        this.sizeFormatted = sizeFormatted;
    }

}
