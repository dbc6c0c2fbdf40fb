/*
 * Holds eleven values for one ticket, four ints and seven strings. Each value has a plain getter
 * and setter with no logic between them, and the fields are declared after all the accessors.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class Ticket {
    /**
     * capacity, place_len, number and res are ints and default to 0 when not set.
     */
    public int getCapacity() {
        return capacity;
    }

    public String getCart_id() {
        return cart_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public String getPhone() {
        return phone;
    }

    public int getPlace_len() {
        return place_len;
    }

    /**
     * price is kept as a string, so any arithmetic on it needs parsing first.
     */
    public String getPrice() {
        return price;
    }

    public int getRes() {
        return res;
    }

    public String getSeminar_id() {
        return seminar_id;
    }

    public String getTitle() {
        return title;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlace_len(int place_len) {
        this.place_len = place_len;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public void setSeminar_id(String seminar_id) {
        this.seminar_id = seminar_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private int res;
    private String name;
    private String phone;
    private String price;
    private String seminar_id;
    private String id;
    private int capacity;
    private String cart_id;
    private int place_len;
    private String title;
    private int number;


}
