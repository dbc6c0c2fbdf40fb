package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import d.d.c.q;
import d.d.c.a.a_2;
import d.d.c.a.c_2;

import java.util.ArrayList;

@Keep
public class CategoryResponse extends ErrorFile {

    @a_2
    @c_2("categories")
    private ArrayList<Category> categories;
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
        // A fresh builder is made on every call, so logging this costs a full serialization each
        // time.
        q jsonBuilder = new q();
        return jsonBuilder.a().a(this);
    }
}
