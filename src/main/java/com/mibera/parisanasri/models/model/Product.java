/*
 * Product whose only bound data is a list of CustomeField read from the JSON key "customeFields".
 * The getter and setter use the plural form around the singular field name. The key must keep that
 * exact spelling for Gson to fill the list.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class Product {

    @SerializedName("customeFields")
    @Expose
    private ArrayList<CustomeField> customeField;

    /**
     * 
     * @return
     *     The customeFields
     */
    public ArrayList<CustomeField> getCustomeFields() {
        return customeField;
    }

    /**
     * 
     * @param customeField
     *     The customeFields
     */
    public void setCustomeFields(ArrayList<CustomeField> customeField) {
        this.customeField = customeField;
    }

}
