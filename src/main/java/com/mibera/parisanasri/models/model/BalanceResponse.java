/*
 * Balance response that pairs one User with a list of Payment entries. Each is null when its key
 * is missing from the JSON.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import java.util.ArrayList;

@Keep
public class BalanceResponse extends ErrorFile {

    private User user;
    private ArrayList<Payment> payment;


    public User getUser(){
        return user;
    }

    public ArrayList<Payment> getPayment(){
        return payment;
    }

    public void setUser(User user){
        this.user = user;
    }

    public void setPayment(ArrayList<Payment> payment){
        this.payment = payment;
    }
}
