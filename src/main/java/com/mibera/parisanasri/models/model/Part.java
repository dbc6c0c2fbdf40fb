/*
 * One part of a session. It stores only its number, as a string, and Session keeps a list of
 * these.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class Part {
    private String num_part;

    public Part(String num_part) {
        this.num_part = num_part;
    }


    public String getNum_part() {
        return num_part;
    }

    public void setNum_part(String num_part) {
        this.num_part = num_part;
    }
}
