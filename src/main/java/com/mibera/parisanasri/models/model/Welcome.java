package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class Welcome {
    private String image;

    public String getImage() {
        return image;
    }
}
