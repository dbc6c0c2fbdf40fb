/*
 * Paged course list response holding a list of Course items, the page as a string and a list of
 * Slider items, along with what ErrorFile adds.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class AllCourseResponse extends ErrorFile {

    /**
     * The serialized name is the same as the field name, so renaming only the field would not
     * change the JSON key.
     */
    @SerializedName("courseList")
    @Expose
    private ArrayList<Course> courseList;
    private String page;
    /**
     * This field has no annotation, so Gson maps it from the key sliders. getSlider and setSlider
     * read and write it.
     */
    private ArrayList<Slider> sliders;


    public ArrayList<Course> getCourseList(){

        return courseList;
    }

    public String getPage(){
        return page;
    }

    public void setCourseList(ArrayList<Course> courseList){

        this.courseList =courseList;
    }

    public void setPage(String page){

        this.page = page;
    }

    public ArrayList<Slider> getSlider(){
        return sliders;
    }

    public void setSlider(ArrayList<Slider> sliders){
        this.sliders = sliders;
    }

}
