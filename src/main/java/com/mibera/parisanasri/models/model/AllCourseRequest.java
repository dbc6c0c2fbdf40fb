/*
 * Request body for a paged course list, carrying a parent id and a page number, both as strings.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class AllCourseRequest {

    private String parent_id;
    private String page;

    /**
     * The Cid getter and setter read and write parent_id, so the JSON key is parent_id, not cid.
     */
    public String getCid(){

        return parent_id;
    }


    public String getPage(){

        return page;
    }


    public void setCid(String cid){

        this.parent_id = cid;
    }

    public void setPage(String page){

        this.page = page;
    }
}
