/*
 * Holds an image address and a target address; getImageUrl reads the snake_case image_url field.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class Banner {
    private String image_url;
    private String url;

    public String getImageUrl() {
        return image_url;
    }

    public String getUrl() {
        return url;
    }
}
