/*
 * Receives the result of posting a reply from CommentFragment.sendReply. Like the plain-comment
 * callback, it restores the send button and reports the outcome in an alert. A successful reply
 * also leaves reply mode.
 */
package com.mibera.parisanasri.fragments;

import android.view.View;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.ErrorFile;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.animation.ViewAnimator;

import com.androidnetworking.interfaces.ParsedRequestListener;

class AddCommentReplyCallback implements ParsedRequestListener<ErrorFile> {
    final CommentFragment fragment;

    AddCommentReplyCallback(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ErrorFile response) {
        fragment.sendProgress.setVisibility(View.GONE);
        fragment.sendButton.setVisibility(View.VISIBLE);
        if (response == null) {
            fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string.message_error), true);
            return;
        }
        // On a server-reported error, userId stays set and the reply panel stays open, so pressing
        // send again retries the reply to the same parent.
        if (response.isError()) {
            fragment.showAlert(response.getErrorMsg(), true);
            return;
        }

        fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string.txt_success_add_comment), true);
        // The panel is hidden and userId cleared, so the next send is a new comment.
        fragment.userId = null;
        ViewAnimator.hideWithAnimation(fragment.getContext(), fragment.replyLayout, R.anim.slide_out_bottom);

    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        fragment.sendProgress.setVisibility(View.GONE);
        fragment.sendButton.setVisibility(View.VISIBLE);
        // A zero error code is treated as no connection; other codes show the fixed
        // server-connection alert, and reply mode is kept for a retry.
        if (error.getErrorCode() == 0) {
            fragment.onConnectivityChanged(false);
        } else {
            fragment.showAlert("خطا در برقرای ارتباط با سرور", true);
        }
    }
}
