/*
 * Paged list of unpaid Factor entries in unPaid, with total as an int and page as a string, added
 * to the fields from ErrorFile.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import java.util.ArrayList;

@Keep
public class UnpaidFactorResponse extends ErrorFile {


    private ArrayList<Factor> unPaid;

    public String getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public ArrayList<Factor> getUnPaid() {
        return unPaid;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUnPaid(ArrayList<Factor> unPaid) {
        this.unPaid = unPaid;
    }

    /**
     * If the reply lacks these keys, total stays 0 and page stays null.
     */
    private int total;
    private String page;
}
