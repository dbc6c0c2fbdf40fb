/*
 * Slide data bound from JSON, plus two methods that read its url. getTypeCourse maps the fourth
 * slash-separated piece to a kind code. getCourseId parses the number at the start of the last
 * piece. Both split the url anew on each call.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import com.mibera.parisanasri.others.tools.Logger;

import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

@Keep
public class Slider {


    @SerializedName("activity")
    private String activity;
    @SerializedName("id")
    private String id;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("name")
    private String name;
    @SerializedName("slider_id")
    private String sliderId;
    @SerializedName("url")
    private String url;

    /**
     * @return The activity
     */
    public String getActivity() {
        return activity;
    }

    /**
     * @param activity The activity
     */
    public void setActivity(String activity) {
        this.activity = activity;
    }

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The imageUrl
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * @param imageUrl The image_url
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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
     * @return The sliderId
     */
    public String getSliderId() {
        return sliderId;
    }

    /**
     * @param sliderId The slider_id
     */
    public void setSliderId(String sliderId) {
        this.sliderId = sliderId;
    }

    /**
     * @return The url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @param url The url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Splits url on "/" and looks at index 3. For a url whose pieces are "https:", "", host,
     * "product" and "34-intro", url[3] is "product", so the result is 2.
     */
    public int getTypeCourse() {
        String[] url = getUrl().split("/");
        int id = 1;
        // "course" gives 1, "product" gives 2 and "seminar" gives 3. Any other text leaves id at
        // its starting value of 1.
        switch (url[3]) {
            case "course": {
                id = 1;
                break;
            }
            case "product": {
                id = 2;
                break;
            }

            case "seminar": {
                id = 3;
                break;
            }

        }
        return id;

    }


    /**
     * Takes the last piece of url and splits it on "-". For a last piece of "12-intro" this gives
     * "12", so the result is 12. A last piece such as "about" cannot be parsed, so the result is
     * -1. String.split drops trailing empty strings, so a url ending in "/" uses the last
     * non-empty piece.
     */
    public int getCourseId() {
        String[] url = getUrl().split("/");
        String[] id = url[url.length - 1].split("-");
        // Passes the split array, written as JSON, to Logger.log.
        Logger.log(new GsonBuilder().create().toJson(url));
        // Also logs url[3] when the URL has that many segments.
        if (url.length > 3) Logger.log(new GsonBuilder().create().toJson(url[3]));
        int id2 = -1;

        // Any exception from parseInt, such as one from a piece with no leading number, makes the
        // method return -1.
        try {
            id2 = Integer.parseInt(id[0]);

        } catch (Exception e) {
            return -1;
        }

        return id2;
    }
}
