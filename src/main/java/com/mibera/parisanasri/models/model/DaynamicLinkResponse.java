/*
 * Same shape as the paged course response: a Course list, the page as a string and a Slider list,
 * along with what ErrorFile adds. Here the slider accessors are named getSliders and setSliders.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import java.util.ArrayList;

@Keep
public class DaynamicLinkResponse extends ErrorFile {

    private ArrayList<Course> courseList;
    private String page;
    private ArrayList<Slider> sliders;

    public ArrayList<Course> getCourseList() {
        return courseList;
    }

    public void setCourseList(ArrayList<Course> courseList) {
        this.courseList = courseList;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public ArrayList<Slider> getSliders() {
        return sliders;
    }

    public void setSliders(ArrayList<Slider> sliders) {
        this.sliders = sliders;
    }

}
