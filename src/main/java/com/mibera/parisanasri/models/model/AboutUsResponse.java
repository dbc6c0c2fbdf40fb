/*
 * Holds an about-page response read from JSON: the about text and a tlgSupport string, along with
 * whatever ErrorFile adds.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class AboutUsResponse extends ErrorFile {

    private String about;
    private String tlgSupport;


    public String getAbout() {
        return about;
    }

    public String getTlgSupport() {
        return tlgSupport;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setTlgSupport(String tlgSupport) {
        this.tlgSupport = tlgSupport;
    }

}
