/*
 * Media entry with a name, link and thumbnail. Its type is stored as a nullable Integer code and
 * is converted to and from MediaType only in the accessors, so the stored form is always the code.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import com.mibera.parisanasri.enums.MediaType;

@Keep
public class Gallary {
    private String name;
    private String link;
    private String thumbnail;
    private Integer file_type;

    public Gallary(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * The type travels as its code; an unknown or missing code gives null.
     */
    public MediaType getFileType() {
        return MediaType.fromCode(file_type);
    }

    /**
     * The code is read from the enum, so passing null here throws a NullPointerException.
     */
    public void setFileType(MediaType file_type) {
        this.file_type = file_type.getCode();
    }
}
