package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Episode {

    /**
     * Boxed type, so it stays null when the key is absent; unboxing it without a check throws.
     */
    @SerializedName("buy")
    @Expose
    private Boolean buy;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("meta_keywords")
    @Expose
    private String metaKeywords;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Price comes in two forms: this String as sent, and priceMain as an Integer.
     */
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * Boxed Integer, null when missing; a non-numeric JSON value makes Gson fail the parse.
     */
    @SerializedName("price_main")
    @Expose
    private Integer priceMain;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * Separate from time; both are plain strings with no parsing in this class.
     */
    @SerializedName("time_title")
    @Expose
    private String timeTitle;

    /**
     * 
     * @return
     *     The buy
     */
    public Boolean getBuy() {
        return buy;
    }

    /**
     * 
     * @param buy
     *     The buy
     */
    public void setBuy(Boolean buy) {
        this.buy = buy;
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
     *     The metaKeywords
     */
    public String getMetaKeywords() {
        return metaKeywords;
    }

    /**
     * 
     * @param metaKeywords
     *     The meta_keywords
     */
    public void setMetaKeywords(String metaKeywords) {
        this.metaKeywords = metaKeywords;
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
     *     The price
     */
    public String getPrice() {
        return price;
    }

    /**
     * 
     * @param price
     *     The price
     */
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * 
     * @return
     *     The priceMain
     */
    public Integer getPriceMain() {
        return priceMain;
    }

    /**
     * 
     * @param priceMain
     *     The price_main
     */
    public void setPriceMain(Integer priceMain) {
        this.priceMain = priceMain;
    }

    /**
     * 
     * @return
     *     The time
     */
    public String getTime() {
        return time;
    }

    /**
     * 
     * @param time
     *     The time
     */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * 
     * @return
     *     The timeTitle
     */
    public String getTimeTitle() {
        return timeTitle;
    }

    /**
     * 
     * @param timeTitle
     *     The time_title
     */
    public void setTimeTitle(String timeTitle) {
        this.timeTitle = timeTitle;
    }

}
