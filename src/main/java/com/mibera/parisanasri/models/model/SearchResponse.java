/*
 * Response returning the matching Course objects in a list beside ErrorFile's content; the getter
 * returns the list as is.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import java.util.ArrayList;

@Keep
public class SearchResponse extends ErrorFile {
    private ArrayList<Course> courses;

    public ArrayList<Course> getCourses() {
        return courses;
    }
}
