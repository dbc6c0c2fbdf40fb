/*
 * Error flag and message shared by replies such as CommentResponse; the callbacks check isError
 * before they use the rest of a reply.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class ErrorFile {
    private boolean error;
    private String errorMsg;

    public boolean isError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
