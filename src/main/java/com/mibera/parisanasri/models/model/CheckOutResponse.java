/*
 * Wraps a list of CheckOut entries read from the JSON key checkOut, along with what ErrorFile
 * adds.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import java.util.ArrayList;

@Keep
public class CheckOutResponse extends ErrorFile {

    private ArrayList<CheckOut> checkOut;

    public ArrayList<CheckOut> getCheckOut() {
        return checkOut;
    }

    public void setCheckOut(ArrayList<CheckOut> checkOut) {
        this.checkOut = checkOut;
    }

}
