/*
 * Course detail response holding the course, its episodes, gallery items, comments and an episode
 * number. Each field is mapped by an explicit serialized name.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class CourseDetailResponse extends ErrorFile {

    /**
     * Each list is null, not empty, when its key is missing, so check before calling size or
     * looping.
     */
    @SerializedName("episode")
    @Expose
    private java.util.ArrayList<Episode> episode;
    @SerializedName("course")
    @Expose
    private Course course;
    /**
     * The serialized name gallary must match the server key letter for letter. Changing its
     * spelling would leave this list null.
     */
    @SerializedName("gallary")
    @Expose
    private java.util.ArrayList<Gallary> gallary;
    @SerializedName("comment")
    @Expose
    private java.util.ArrayList<Comment> comment;
    /**
     * The JSON key episode_number maps to this camel-case field. It is a boxed Integer, so it is
     * null when the key is absent.
     */
    @SerializedName("episode_number")
    @Expose
    private Integer episodeNumber;

    public java.util.ArrayList<Episode> getEpisode() {
        return episode;
    }

    public void setEpisode(java.util.ArrayList<Episode> episode) {
        this.episode = episode;
    }

    public Course getCourse() {
        return course;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public java.util.ArrayList<Gallary> getGallary() {
        return gallary;
    }

    public void setGallary(java.util.ArrayList<Gallary> gallary) {
        this.gallary = gallary;
    }

    public java.util.ArrayList<Comment> getComment() {
        return comment;
    }

    public void setComment(java.util.ArrayList<Comment> comment) {
        this.comment = comment;
    }

    public Integer getEpisodeNumber() {
        return episodeNumber;
    }

    public void setEpisodeNumber(Integer episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

}
