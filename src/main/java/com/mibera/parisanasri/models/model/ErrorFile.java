package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class ErrorFile {
    private boolean error;
    private String errorMsg;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
