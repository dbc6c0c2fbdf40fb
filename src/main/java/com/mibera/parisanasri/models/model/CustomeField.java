package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import d.d.c.a.a_2;
import d.d.c.a.c_2;

@Keep
public class CustomeField {

    @c_2("1")
    @a_2
    private AllFeilds allFeilds;

    public AllFeilds getAllFeilds() {
        return allFeilds;
    }

    public void setAllFeilds(AllFeilds allFeilds) {
        this.allFeilds = allFeilds;
    }

}
