/*
 * Read-only pair of a string id and a name; the id is a string here, unlike the int stateId of
 * StateRequest.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class State {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
