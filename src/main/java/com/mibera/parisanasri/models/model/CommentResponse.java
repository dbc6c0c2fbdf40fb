/*
 * Reply that adds a list of comments to the error flag and message it inherits from ErrorFile.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import java.util.ArrayList;

@Keep
public class CommentResponse extends ErrorFile {
    private ArrayList<Comment> comments;

    public ArrayList<Comment> getCommentsList() {
        return comments;
    }
}
