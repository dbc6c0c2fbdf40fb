/*
 * Item detail read from JSON with an id, name, description, price, final price and a discount
 * flag.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Detail {
    /**
     * The key is discription exactly as spelled, and a different spelling here would leave the
     * field null.
     */
    @SerializedName("discription")
    @Expose
    private String discription;
    @SerializedName("final_price")
    @Expose
    private String finalPrice;
    /**
     * This is a boxed Boolean, so a missing key gives null, and testing it directly in an if would
     * throw NullPointerException.
     */
    @SerializedName("have_discount")
    @Expose
    private Boolean haveDiscount;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * price and finalPrice are separate strings. Nothing here works one out from the other or
     * checks either against haveDiscount.
     */
    @SerializedName("price")
    @Expose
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
