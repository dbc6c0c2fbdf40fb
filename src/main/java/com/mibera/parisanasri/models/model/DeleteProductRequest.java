/*
 * Request body with a uid string, an int id and a delete_id string. By Gson's default, null
 * strings are dropped, while an unset id is sent as 0.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class DeleteProductRequest {


    private String uid;
    private int id;
    private String delete_id;


    public String getDelete_id(){

        return delete_id;

    }

    public int getId(){
        return id;

    }


    public String getUid(){
        return uid;

    }







    public void setDelete_id(String delete_id){

        this.delete_id = delete_id;

    }

    public void setId(int id){
        this.id = id;

    }


    public void setUid(String uid){

        this.uid = uid;

    }



}
