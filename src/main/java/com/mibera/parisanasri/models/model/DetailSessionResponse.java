/*
 * Session detail response holding a list of episodes plus one current episode, its download data,
 * comments, gallery items and attachments.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class DetailSessionResponse extends ErrorFile {

    /**
     * episodes and episode are different keys: the first is a list and the second a single object.
     */
    @Expose
    @SerializedName("episodes")
    private ArrayList<Episode> episodes;
    @SerializedName("download")
    @Expose
    private Download download;
    @SerializedName("episode")
    @Expose
    private Episode episode;
    @SerializedName("comment")
    @Expose
    private java.util.ArrayList<Comment> comment;
    @SerializedName("gallary")
    @Expose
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
