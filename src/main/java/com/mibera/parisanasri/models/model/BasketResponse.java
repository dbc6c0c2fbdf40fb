/*
 * Basket contents from the server. Product lines (Basket) and Ticket entries come in separate
 * lists, with a count and a flag for whether each kind is present. The total and need amounts each
 * come with a hidden twin, all kept as strings.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import java.util.ArrayList;

@Keep
public class BasketResponse extends ErrorFile {

    private ArrayList<Basket> product;
    private ArrayList<Ticket> ticket;
    /**
     * This is a boxed Integer, so a missing number key leaves null, and unboxing it into an int
     * would throw NullPointerException.
     */
    private Integer number ;
    /**
     * The primitive flags are false when their keys are absent, so absent and false read the same.
     */
    private boolean have_seminar;
    private boolean have_product;
    /**
     * The amounts stay as the server's strings, so they must be parsed before doing any arithmetic
     * or comparison.
     */
    private String total;
    private String total_hidden;
    private String user;
    private String need;
    private String need_hidden;


    public String getNeed(){
        return need;
    }

    public String getNeed_hidden(){
        return need_hidden;
    }

    public Integer getNumber(){
        return number;
    }

    public ArrayList<Basket> getProduct(){
        return product;
    }

    public ArrayList<Ticket> getTicket(){
        return ticket;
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

    public boolean isHave_product() {
        return have_product;
    }

    public boolean isHave_seminar(){
        return have_seminar;
    }

    public void setHave_product(boolean have_product){
        this.have_product = have_product;
    }

    public void setHave_seminar(boolean have_seminar){
        this.have_seminar = have_seminar;
    }

    public void setNeed(String need){

        this.need = need;
    }

    public void setNeed_hidden(String need_hidden){
        this.need_hidden = need_hidden;
    }

    public void setNumber(Integer number){

        this.number = number;
    }

    public void setProduct(ArrayList<Basket> product){
        this.product = product;
    }

    public void setTicket(ArrayList<Ticket> ticket){
        this.ticket = ticket;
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
