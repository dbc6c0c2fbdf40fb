/*
 * Adds a list of Address objects to the fields inherited from ErrorFile. Without @SerializedName,
 * Gson reads the list from the JSON key addreList, spelled exactly as the field.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import java.util.ArrayList;

@Keep
public class GetUserAddresslistResponse extends ErrorFile {
    private ArrayList<Address> addreList;

    public ArrayList<Address> getAddreList() {
        return addreList;
    }

    public void setAddreList(ArrayList<Address> addreList) {
        this.addreList = addreList;
    }
}
