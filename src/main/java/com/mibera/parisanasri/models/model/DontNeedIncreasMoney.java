/*
 * Holds an order id string and int payment id and platform values. The field name palatform is
 * also its JSON key, so its spelling must match the server.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class DontNeedIncreasMoney {


    private String orderId;
    private int paymentId;
    private int palatform;


    public String getOrderId(){
        return orderId;
    }

    public int getPalatform(){
        return palatform;
    }

    public int getPaymentId(){
        return paymentId;
    }

    public void setOrderId(String orderId){
        this.orderId = orderId;
    }

    public void setPalatform(int palatform){
        this.palatform = palatform;
    }

    public void setPaymentId(int paymentId){
        this.paymentId = paymentId;
    }



}
