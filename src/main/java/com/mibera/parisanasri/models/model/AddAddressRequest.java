/*
 * Request body for saving an address, filled through setters only. @Keep stops code shrinking from
 * removing or renaming the class, so its field names stay as written.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class AddAddressRequest {
    private int id;
    private String uid;
    private String name;
    private String phone;
    private String mobile;
    private String adrress;
    private String postal_code;
    /**
     * The state and city ids are held as strings here, while the request's own id is an int.
     */
    private String location_state_id;
    private String location_city_id;

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAdrress(String adrress) {
        this.adrress = adrress;
    }

    public void setPostal_code(String postal_code) {
        this.postal_code = postal_code;
    }

    public void setLocation_state_id(String location_state_id) {
        this.location_state_id = location_state_id;
    }

    public void setLocation_city_id(String location_city_id) {
        this.location_city_id = location_city_id;
    }
}
