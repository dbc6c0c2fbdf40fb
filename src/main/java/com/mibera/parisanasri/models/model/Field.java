package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one form field. Every value, including id and group_id, is kept as a String.
 */
@Keep
public class Field {

    @SerializedName("data")
    @Expose
    private String data;
    @SerializedName("element")
    @Expose
    private String element;
    @SerializedName("group_id")
    @Expose
    private String groupId;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Nested object parsed into Params_; it stays null when the key is absent.
     */
    @SerializedName("params")
    @Expose
    private Params_ params;
    /**
     * The key is spelled "requerd" on the wire, and the Java name matches it. Correcting the
     * spelling in the annotation would stop this field from being filled.
     */
    @SerializedName("requerd")
    @Expose
    private String requerd;
    /**
     * Free-form string; nothing in this class checks which values are allowed.
     */
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * 
     * @return
     *     The data
     */
    public String getData() {
        return data;
    }

    /**
     * 
     * @param data
     *     The data
     */
    public void setData(String data) {
        this.data = data;
    }

    /**
     * 
     * @return
     *     The element
     */
    public String getElement() {
        return element;
    }

    /**
     * 
     * @param element
     *     The element
     */
    public void setElement(String element) {
        this.element = element;
    }

    /**
     * 
     * @return
     *     The groupId
     */
    public String getGroupId() {
        return groupId;
    }

    /**
     * 
     * @param groupId
     *     The group_id
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The params
     */
    public Params_ getParams() {
        return params;
    }

    /**
     * 
     * @param params
     *     The params
     */
    public void setParams(Params_ params) {
        this.params = params;
    }

    /**
     * 
     * @return
     *     The requerd
     */
    public String getRequerd() {
        return requerd;
    }

    /**
     * 
     * @param requerd
     *     The requerd
     */
    public void setRequerd(String requerd) {
        this.requerd = requerd;
    }

    /**
     * 
     * @return
     *     The type
     */
    public String getType() {
        return type;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(String type) {
        this.type = type;
    }

    @Keep
    public static class Params_ {
        private String value;

        public String getValue() {
            return value;
        }
    }
}
