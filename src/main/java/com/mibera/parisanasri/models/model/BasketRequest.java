/*
 * Request body for a basket call. It names the user by uuid and uid and the item by id and type,
 * and adds quantity, platform and a confirm value.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class BasketRequest {

    /**
     * By Gson's default, string fields left null are dropped from the JSON. Int fields left unset
     * are still sent as 0.
     */
    private String uuid;
    private int uid;
    private int id;
    private int type;
    private String quantity;
    private String platform;
    /**
     * Because confirm is a primitive, the server cannot tell an unset confirm from an explicit 0.
     */
    private int confirm;


    public int getConfirm(){

        return confirm;
    }

    public int getId(){

        return id;
    }

    public String getPlatform(){

        return platform;
    }

    public String getQuantity(){
        return quantity;
    }

    public int getType(){

        return type;
    }

    public int getUid(){

        return uid;

    }

    public String getUuid(){
        return uuid;
    }

    public void setConfirm(int confirm){
        this.confirm = confirm;
    }

    public void setId(int id){

        this.id = id;
    }

    public void setPlatform(String platform){

        this.platform = platform;

    }

    public void setQuantity(String quantity){

        this.quantity = quantity;

    }

    public void setType(int type){
        this.type = type;
    }

    public void setUid(int uid){

        this.uid = uid;
    }

    public void setUuid(String uuid){

        this.uuid = uuid;
    }


}
