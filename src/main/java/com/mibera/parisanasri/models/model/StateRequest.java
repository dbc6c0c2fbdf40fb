/*
 * Request carrying one int stateId, which stays 0 until it is set.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class StateRequest {
    private int stateId;

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }
}
