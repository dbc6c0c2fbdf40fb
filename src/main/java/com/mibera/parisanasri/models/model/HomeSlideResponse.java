/*
 * Adds the home slider list to the fields inherited from ErrorFile. Gson reads it from the JSON
 * key main_sliders, the field name; the camelCase getter and setter only rename it for Java
 * callers.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import java.util.ArrayList;

@Keep
public class HomeSlideResponse extends ErrorFile {
    private ArrayList<Slider> main_sliders;

    public ArrayList<Slider> getMainSliders() {
        return main_sliders;
    }

    public void setMainSliders(ArrayList<Slider> main_sliders) {
        this.main_sliders = main_sliders;
    }
}
