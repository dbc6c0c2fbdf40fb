/*
 * Handles the server reply for the user's comments on MyCommentFragment. The top progress
 * animation is stopped on every path. A null reply and an empty comment list are treated alike,
 * both showing the "no results" message in the comments view. On a network error that message is
 * shown as well, followed by a connectivity or server-error report.
 */
package com.mibera.parisanasri.fragments;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.CommentResponse;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.Validator;

class CommentsCallback implements com.androidnetworking.interfaces.ParsedRequestListener<CommentResponse> {

    final MyCommentFragment fragment;

    CommentsCallback(MyCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(CommentResponse response) {
        Logger.log(new com.google.gson.GsonBuilder().create().toJson(response));
        fragment.commentsView.animateTopProgress(false);
        // A null reply short-circuits here, so getCommentsList is never called on it.
        if (response == null || Validator.isEmptyList(response.getCommentsList())) {
            fragment.commentsView.showMessage(ResourceUtils.getString(fragment.getContext(), R.string.no_results_found));
        } else {

            Logger.log(new com.google.gson.GsonBuilder().create().toJson(response));
            fragment.showComments(response.getCommentsList());
        }
    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        fragment.commentsView.animateTopProgress(false);
        // The message is set before the error is reported, so the view is never left blank after a
        // failure.
        fragment.commentsView.showMessage(ResourceUtils.getString(fragment.getContext(), R.string.no_results_found));
        // Code 0 is passed to the connectivity handler; every other code gets the fixed
        // server-error alert.
        if (error.getErrorCode() == 0) {
            fragment.onConnectivityChanged(false);
        } else {
            fragment.showAlert("خطا در برقرای ارتباط با سرور", true);
        }
    }
}
