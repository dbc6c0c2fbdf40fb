/*
 * Reply for a product page. On top of the fields from ErrorFile, it holds the comments, one
 * Detail, the gallery images and the Product, each bound to its own JSON key. Any key the reply
 * lacks leaves its field null, so callers must check each value before use.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class ProductDetailResponse extends ErrorFile{

    @SerializedName("comment")
    @Expose
    private ArrayList<Comment> comment;
    @SerializedName("detail")
    @Expose
    private Detail detail;
    /**
     * The JSON key is spelled "gallary" while the Java field is gallery. Gson fills the list only
     * when the annotation matches the key the reply actually sends.
     */
    @SerializedName("gallary")
    @Expose
    private ArrayList<Gallary> gallery;
    /**
     * This nested Product in turn carries the customeFields list.
     */
    @SerializedName("product")
    @Expose
    private Product product;

    /**
     * 
     * @return
     *     The comment
     */
    public ArrayList<Comment> getComment() {
        return comment;
    }

    /**
     * 
     * @param comment
     *     The comment
     */
    public void setComment(ArrayList<Comment> comment) {
        this.comment = comment;
    }

    /**
     * 
     * @return
     *     The detail
     */
    public Detail getDetail() {
        return detail;
    }

    /**
     * 
     * @param detail
     *     The detail
     */
    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    /**
     * 
     * @return
     *     The gallery
     */
    public ArrayList<Gallary> getGallery() {
        return gallery;
    }

    /**
     * 
     * @param gallery
     *     The gallery
     */
    public void setGallery(ArrayList<Gallary> gallery) {
        this.gallery = gallery;
    }

    /**
     * 
     * @return
     *     The product
     */
    public Product getProduct() {
        return product;
    }

    /**
     * 
     * @param product
     *     The product
     */
    public void setProduct(Product product) {
        this.product = product;
    }

}
