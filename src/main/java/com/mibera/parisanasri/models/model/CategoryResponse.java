/*
 * Category list response carrying categories and sliders, which can render itself back to JSON
 * through toString.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class CategoryResponse extends ErrorFile {

    @Expose
    @SerializedName("categories")
    private ArrayList<Category> categories;
    /**
     * getSlider and setSlider read and write this field, and its JSON key is sliders.
     */
    private ArrayList<Slider> sliders;

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<Category> categories) {
        this.categories = categories;
    }

    public ArrayList<Slider> getSlider() {
        return sliders;
    }

    public void setSlider(ArrayList<Slider> sliders) {
        this.sliders = sliders;
    }


    // Serializes this response to JSON
    @Override
    public String toString() {
        // This builder does not call excludeFieldsWithoutExposeAnnotation, so every field is
        // written whether or not it has @Expose, and null fields are dropped. A fresh Gson
        // instance is built on each call.
        GsonBuilder jsonBuilder = new GsonBuilder();
        return jsonBuilder.create().toJson(this);
    }
}
