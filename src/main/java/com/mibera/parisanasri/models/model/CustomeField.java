/*
 * Reads the object stored under the JSON key "1" and reaches a Fields value through the nested
 * AllFeilds wrapper.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CustomeField {

    @SerializedName("1")
    @Expose
    private AllFeilds allFeilds;

    public AllFeilds getAllFeilds() {
        return allFeilds;
    }

    public void setAllFeilds(AllFeilds allFeilds) {
        this.allFeilds = allFeilds;
    }

    /**
     * It is static so Gson can create it without an outer instance. It has no setter, so fields is
     * filled only by Gson's reflection.
     */
    @Keep
    public static class AllFeilds {
        private Fields fields;

        public Fields getFields() {
            return fields;
        }
    }
}
