/*
 * Gson binds a JSON object whose keys are the numbers "7", "11" and "12" onto three Field objects,
 * one key to each Java field. The Java names field_1 to field_3 serve only the getters and
 * setters. A key missing from the JSON leaves its field null.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Fields {

    /**
     * The JSON key "7" fills field_1, "11" fills field_2 and "12" fills field_3. Changing an
     * annotation value makes Gson look for a different key.
     */
    @SerializedName("7")
    @Expose
    private Field field_1;
    @SerializedName("11")
    @Expose
    private Field field_2;
    @SerializedName("12")
    @Expose
    private Field field_3;

    /**
     * 
     * @return
     *     The field_1
     */
    public Field getField_1() {
        return field_1;
    }

    /**
     * 
     * @param field_1
     *     The 7
     */
    public void setField_1(Field field_1) {
        this.field_1 = field_1;
    }

    /**
     * 
     * @return
     *     The field_2
     */
    public Field getField_2() {
        return field_2;
    }

    /**
     * 
     * @param field_2
     *     The 11
     */
    public void setField_2(Field field_2) {
        this.field_2 = field_2;
    }

    /**
     * 
     * @return
     *     The field_3
     */
    public Field getField_3() {
        return field_3;
    }

    /**
     * 
     * @param field_3
     *     The 12
     */
    public void setField_3(Field field_3) {
        this.field_3 = field_3;
    }

}
