/*
 * One basket line as read from JSON. The ids, quantity, name and price are strings, and type is an
 * int.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class Basket {

    private String id;
    /**
     * object_id and cart_id keep the underscored JSON spelling, because Gson maps them by field
     * name.
     */
    private String object_id;
    private String quantity;
    private String cart_id;
    /**
     * This is the only numeric field, so a missing type key gives 0 where the string fields would
     * be null.
     */
    private int type;
    private String name;
    private String price;


    public String getCart_id(){

        return cart_id;

    }

    public String getId(){
        return id;

    }

    public String getName(){
        return name;

    }

    public String getObject_id(){
        return object_id;
    }

    public String getPrice(){
        return price;
    }

    public String getQuantity(){
        return quantity;
    }

    public  int getType(){
        return type;
    }

    public void setCart_id(String cart_id){
        this.cart_id = cart_id;
    }

    public void setId(String id){

        this.id = id;

    }

    public void setName(String name){

        this.name = name;

    }

    public void setObject_id(String object_id){

        this.object_id = object_id;

    }

    public void setPrice(String price){

        this.price = price;

    }

    public void setQuantity(String quantity){

        this.quantity = quantity;

    }

    public void setType(int type){

        this.type = type;
    }

}
