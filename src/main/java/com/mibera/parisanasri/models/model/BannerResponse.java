/*
 * Wraps a list of Banner items. Gson reads it from the JSON key banner, and getBanners returns it.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import java.util.ArrayList;

@Keep
public class BannerResponse extends ErrorFile {

    private ArrayList<Banner> banner;

    public ArrayList<Banner> getBanners() {
        return banner;
    }

    public void setBanners(ArrayList<Banner> banner) {
        this.banner = banner;
    }

}
