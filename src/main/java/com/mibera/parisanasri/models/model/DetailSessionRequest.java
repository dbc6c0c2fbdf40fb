/*
 * Request body with a uid string and two int ids, id and eid. Ints left unset are sent as 0, so 0
 * cannot signal that an id is absent.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class DetailSessionRequest {

    private String uid;
    private int id;
    private int eid;

    public int getEid(){

        return eid;
    }


    public int getId(){

        return id;
    }


    public String getUid(){
        return uid;
    }

    public void setEid(int eid){

        this.eid = eid;
    }

    public void setId(int id){

        this.id = id;
    }

    public void setUid(String uid){

        this.uid = uid;
    }
}
