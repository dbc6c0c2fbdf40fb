package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import com.mibera.parisanasri.enums.MediaType;

@Keep
public class Gallary {
    private String name;
    private String link;
    private String thumbnail;
    private MediaType file_type;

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

    public MediaType getFileType() {
        return file_type;
    }

    public void setFileType(MediaType file_type) {
        this.file_type = file_type;
    }
}
