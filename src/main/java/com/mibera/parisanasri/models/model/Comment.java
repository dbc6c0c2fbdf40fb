/*
 * A single comment as read from JSON, with author details, text, and like and date strings. Its
 * replies are a nested list of the same type, so a thread forms a tree. The id types are mixed: id
 * and uid are strings, while parent_id, course_id, user_id and object_id are ints.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import java.util.ArrayList;

@Keep
public class Comment {

    private String id;
    private String uid;
    private String comment;
    /**
     * This is an int, so a missing key reads as 0. Any check on this value cannot tell 0 apart
     * from absent.
     */
    private int parent_id;
    private int course_id;
    private int user_id;
    private String name;
    /**
     * This is an int as well, so it defaults to 0 when the key is absent.
     */
    private int reg_day;
    private String profile_pic;
    /**
     * Kept as the raw string the server sent, and nothing here parses it.
     */
    private String params;
    private int object_id;
    /**
     * The JSON key is reply, and getReplys and setReplys read and write it. It is null when the
     * key is absent, so code walking the tree must check it before looping.
     */
    private ArrayList<Comment> reply;
    private String like;
    private String date;
    private int type;


    public String getComment(){

        return comment;
    }

    public int getCourse_id(){

        return course_id;
    }

    public String getDate(){
        return date;
    }

    public String getId(){

        return id;

    }

    public String getLike(){
        return like;
    }

    public String getName(){

        return name;
    }

    public int getObject_id(){
        return object_id;
    }

    public String getParams(){

        return params;
    }

    public int getParent_id(){

        return parent_id;
    }
    public String getProfile_pic(){
        return profile_pic;
    }

    public int getReg_day(){
    return reg_day;
}

    public ArrayList<Comment>  getReplys(){
        return reply;
    }

    public int getType(){

        return type;
    }



    public String getUid(){
        return uid;
    }

    public int getUser_id(){
        return user_id;
    }

    public void setComment(String comment){
        this.comment = comment;
    }

    public void setCourse_id(int course_id){
        this.course_id = course_id;
    }

    public void setDate(String date){
        this.date = date;
    }

    public void setId(String id){

        this.id = id;
    }

    public void setLike(String like){
        this.like = like;
    }

    public void setName(String name){

        this.name = name;
    }

    public void setObject_id(int object_id){

        this.object_id = object_id;
    }

    public void setParams(String params){

        this.params = params;

    }

    public void setParent_id(int parent_id){

        this.parent_id = parent_id;
    }

    public void setProfile_pic(String profile_pic){

        this.profile_pic = profile_pic;

    }
    public void setReg_day(int reg_day){

        this.reg_day = reg_day;
    }

    public void setReplys(ArrayList<Comment> reply){

        this.reply = reply;
    }

    public void setType(int type) {

        this.type = type;
    }

    public void setUid(String uid){

        this.uid = uid;
    }

    public void setUser_id(int user_id){

        this.user_id = user_id;
    }
}
