/*
 * Seminar detail response holding one Seminar, its Ticket list, comments and gallery items. There
 * are no annotations, so Gson reads the keys seminar, tickets, comment and gallary by field name.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import java.util.ArrayList;

@Keep
public class DetailSeminarResponse extends ErrorFile {

    private Seminar seminar;
    private java.util.ArrayList<Ticket> tickets;
    /**
     * Each list is null when its key is absent from the JSON.
     */
    private java.util.ArrayList<Comment> comment;
    private java.util.ArrayList<Gallary> gallary;


    public java.util.ArrayList<Comment> getComment() {
        return comment;
    }

    public java.util.ArrayList<Gallary> getGallary() {
        return gallary;
    }

    public   Seminar getSeminar() {
        return seminar;
    }

    public void setSeminar(Seminar seminar) {
        this.seminar = seminar;
    }

    public java.util.ArrayList<Ticket> getTickets() {
        return tickets;
    }

    public void setTickets(java.util.ArrayList<Ticket> tickets) {
        this.tickets = tickets;
    }

    public void setComment(java.util.ArrayList<Comment> comment) {
        this.comment = comment;
    }

    public void setGallary(java.util.ArrayList<Gallary> gallary) {
        this.gallary = gallary;
    }
}
