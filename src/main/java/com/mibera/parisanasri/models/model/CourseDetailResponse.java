package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import d.d.c.a.a_2;
import d.d.c.a.c_2;

import java.util.ArrayList;

@Keep
public class CourseDetailResponse extends ErrorFile {

    @c_2("episode")
    @a_2
    private java.util.ArrayList<Episode> episode;
    @c_2("course")
    @a_2
    private Course course;
    /**
     * The key gallary is spelled this way in the JSON and must stay so.
     */
    @c_2("gallary")
    @a_2
    private java.util.ArrayList<Gallary> gallary;
    @c_2("comment")
    @a_2
    private java.util.ArrayList<Comment> comment;
    /**
     * Boxed so a missing count reads as null rather than 0.
     */
    @c_2("episode_number")
    @a_2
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
