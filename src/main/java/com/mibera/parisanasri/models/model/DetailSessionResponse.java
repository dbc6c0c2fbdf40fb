package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import d.d.c.a.a_2;
import d.d.c.a.c_2;

import java.util.ArrayList;

@Keep
public class DetailSessionResponse extends ErrorFile {

    @a_2
    @c_2("episodes")
    private ArrayList<Episode> episodes;
    @c_2("download")
    @a_2
    private Download download;
    @c_2("episode")
    @a_2
    private Episode episode;
    @c_2("comment")
    @a_2
    private java.util.ArrayList<Comment> comment;
    @c_2("gallary")
    @a_2
    private java.util.ArrayList<Gallary> gallary;
    private java.util.ArrayList<Attachment> attach;


    public java.util.ArrayList<Attachment> getAttachments(){
        return attach;
    }

    public java.util.ArrayList<Comment> getComment() {
        return comment;
    }

    public Download getDownload() {
        return download;
    }

    public void setDownload(Download download) {
        this.download = download;
    }

    public Episode getEpisode() {
        return episode;
    }

    public ArrayList<Episode> getEpisodes() {
        return episodes;
    }

    public void setEpisodes(ArrayList<Episode> episodes) {
        this.episodes = episodes;
    }


    public java.util.ArrayList<Gallary> getGallary() {
        return gallary;
    }

    public void setAttachments(ArrayList<Attachment> attach){
        this.attach = attach;
    }

    public void setComment(java.util.ArrayList<Comment> comment) {
        this.comment = comment;
    }


    public void setEpisode(Episode episode) {
        this.episode = episode;
    }


    public void setGallary(java.util.ArrayList<Gallary> gallary) {
        this.gallary = gallary;
    }
}
