/*
 * Carries the total and need amounts, each with a hidden twin, and a user string. These are the
 * same string fields found on the basket response, along with what ErrorFile adds.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class DeleteProductResponse extends ErrorFile {

    private String need;
    private String need_hidden;
    /**
     * These stay as the server's strings, so parse them before comparing or adding. Any of them is
     * null when its key is absent.
     */
    private String total;
    private String total_hidden;
    private String user;



    public String getNeed(){
        return need;
    }

    public String getNeed_hidden(){
        return need_hidden;
    }


    public String getTotal(){
        return total;
    }

    public String getTotal_hidden(){
        return total_hidden;
    }

    public String getUser(){
        return user;
    }



    public void setNeed(String need){

        this.need = need;
    }

    public void setNeed_hidden(String need_hidden){
        this.need_hidden = need_hidden;
    }



    public void setTotal(String total){
        this.total = total;
    }

    public void setTotal_hidden(String total_hidden){

        this.total_hidden = total_hidden;
    }

    public void setUser(String user){

        this.user = user;
    }

}
