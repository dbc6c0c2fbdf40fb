/*
 * Receives the result of posting a top-level comment from CommentFragment.sendComment, undoes the
 * sending state and reports the outcome in an alert. Both the response and the error path first
 * hide the progress bar and bring back the send button, so the user can send again. The typed text
 * is not cleared here.
 */
package com.mibera.parisanasri.fragments;

import android.view.View;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.ErrorFile;
import com.mibera.parisanasri.others.tools.ResourceUtils;

import com.androidnetworking.interfaces.ParsedRequestListener;

class AddCommentCallback implements ParsedRequestListener<ErrorFile> {
    final CommentFragment fragment;

    AddCommentCallback(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ErrorFile response) {
        // Restoring the button before any early return keeps the fragment from staying stuck with
        // only the spinner visible.
        fragment.sendProgress.setVisibility(View.GONE);
        fragment.sendButton.setVisibility(View.VISIBLE);
        if (response == null) {
            fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string.message_error), true);
            return;
        }
        if (response.isError()) {
            fragment.showAlert(response.getErrorMsg(), true);
            return;
        }

        fragment.showAlert(ResourceUtils.getString(fragment.getContext(), R.string.txt_success_add_comment), true);

    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        fragment.sendProgress.setVisibility(View.GONE);
        fragment.sendButton.setVisibility(View.VISIBLE);
        // A zero error code is handled as lost connectivity; any other code shows a fixed alert.
        if (error.getErrorCode() == 0) {
            fragment.onConnectivityChanged(false);
        } else {
            fragment.showAlert("خطا در برقرای ارتباط با سرور", true);
        }
    }
}
