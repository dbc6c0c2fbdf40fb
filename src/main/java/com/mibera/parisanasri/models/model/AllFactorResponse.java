/*
 * Paged list of Factor items with the page as a string and a total count, along with what
 * ErrorFile adds.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import java.util.ArrayList;

@Keep
public class AllFactorResponse extends ErrorFile {

    private ArrayList<Factor> allFactors;
    private String page;
    /**
     * The getter and setter use the name total_success_factor, but Gson reads this from the JSON
     * key total. It stays 0 when the key is missing.
     */
    private int total;


    public ArrayList<Factor> getAllFactors(){

        return allFactors;
    }

    public String getPage(){

        return page;
    }

    public int getTotal_success_factor(){

        return total;
    }

    public void setAllFactors(ArrayList<Factor> allFactors){

        this.allFactors =allFactors;
    }

    public void setPage(String page){

        this.page = page;
    }

    public void setTotal_success_factor(int total){

        this.total = total;
    }
}
