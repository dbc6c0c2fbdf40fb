/*
 * One session: its title, its number and its part count, all stored as strings, plus the list of
 * Part. The constructor sets all four at once. The count in num_parts_session is stored separately
 * and is not checked against the list size.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import java.util.ArrayList;

@Keep
public class Session {
    private String title_session;
    private String num_session;
    private String num_parts_session;

    /**
     * Keeps the list reference it is given, so later changes to that list show through
     * getParts_session.
     */
    public Session(String title_session, String num_session, String num_parts_session, ArrayList<Part> parts_session) {
        this.title_session = title_session;
        this.num_session = num_session;
        this.num_parts_session = num_parts_session;
        this.parts_session = parts_session;
    }

    private ArrayList<Part> parts_session;

    public String getNum_parts_session() {
        return num_parts_session;
    }

    public void setNum_parts_session(String num_parts_session) {
        this.num_parts_session = num_parts_session;
    }

    public String getNum_session() {
        return num_session;
    }

    public void setNum_session(String num_session) {
        this.num_session = num_session;
    }

    public ArrayList<Part> getParts_session() {
        return parts_session;
    }

    public void setParts_session(ArrayList<Part> parts_session) {
        this.parts_session = parts_session;
    }

    public String getTitle_session() {
        return title_session;
    }

    public void setTitle_session(String title_session) {
        this.title_session = title_session;
    }
}
