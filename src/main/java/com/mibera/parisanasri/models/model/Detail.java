package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import d.d.c.a.a_2;
import d.d.c.a.c_2;

@Keep
public class Detail {
    @c_2("discription")
    @a_2
    private String discription;
    @c_2("final_price")
    @a_2
    private String finalPrice;
    @c_2("have_discount")
    @a_2
    private Boolean haveDiscount;
    @c_2("id")
    @a_2
    private String id;
    @c_2("name")
    @a_2
    private String name;
    @c_2("price")
    @a_2
    private String price;

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public Boolean getHaveDiscount() {
        return haveDiscount;
    }

    public void setHaveDiscount(Boolean haveDiscount) {
        this.haveDiscount = haveDiscount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

}
