/*
 * Request holding a parent_id string and a list of Slider. When Gson writes it, the keys are
 * parent_id and sliders; getSlider and setSlider use the singular name, but the key stays sliders.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import java.util.ArrayList;

@Keep
public class SubCategoryRequest {
    private String parent_id;

    public String getParent_id() {
        return parent_id;
    }

    public ArrayList<Slider> getSlider() {
        return sliders;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setSlider(ArrayList<Slider> sliders) {
        this.sliders = sliders;
    }

    private ArrayList<Slider> sliders;
}
