/*
 * Shows a course's comment thread above an input bar that posts either a new comment or a reply.
 * newInstance stores the comment list and course id, and onCreateView binds the views and fills
 * the list. Tapping a comment opens a reply panel and sets parentId and userId. The send button
 * picks sendComment or sendReply by whether userId is null. The two callbacks restore the send
 * button afterwards, and the reply callback or the close button clear userId to leave reply mode.
 */
package com.mibera.parisanasri.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.enums.ReplyType;
import com.mibera.parisanasri.models.model.Comment;
import com.mibera.parisanasri.models.model.ErrorFile;
import com.mibera.parisanasri.others.component.simplereycycleview.SimpleRecycleView;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.UserSession;
import com.mibera.parisanasri.others.tools.Validator;
import com.mibera.parisanasri.adapter.CommentThreadAdapter;
import com.mibera.parisanasri.animation.ViewAnimator;

import java.util.ArrayList;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest.PostRequestBuilder;
import com.androidnetworking.common.Priority;

public class CommentFragment extends BaseFragment implements View.OnClickListener, CommentThreadAdapter.OnCommentClickListener {

    private SimpleRecycleView commentRecycler;
    private EditText commentInput;
    /**
     * Package-visible because AddCommentCallback and AddCommentReplyCallback toggle the progress
     * bar, the send button and the reply panel directly.
     */
    ProgressBar sendProgress;
    ImageView sendButton;
    ViewGroup replyLayout;

    private TextView parentMessageText;

    private ImageView closeReplyButton;

    CommentThreadAdapter commentAdapter;
    private ArrayList<Comment> comments;
    private String courseId, parentId;
    /**
     * Acts as the reply-mode flag: null means the next send is a top-level comment, and non-null
     * means a reply to parentId.
     */
    Integer userId;


    /**
     * courseId must be numeric text, because both send methods parse it with Integer.parseInt.
     */
    public static CommentFragment newInstance(ArrayList<Comment> comments, String courseId) {
        CommentFragment categoryFragment = new CommentFragment();
        categoryFragment.comments = comments;
        categoryFragment.courseId = courseId;
        return categoryFragment;
    }

    private void bindViews(View rootView) {
        commentRecycler = (SimpleRecycleView) rootView.findViewById(R.id.rcl_course_comment);
        sendButton = (ImageView) rootView.findViewById(R.id.btn_send);

        commentInput = (EditText) rootView.findViewById(R.id.edt_comment);
        parentMessageText = (TextView) rootView.findViewById(R.id.txt_parent_message);
        replyLayout = (ViewGroup) rootView.findViewById(R.id.layout_reply);
        closeReplyButton = (ImageView) rootView.findViewById(R.id.btn_close_reply);
        sendProgress = (ProgressBar) rootView.findViewById(R.id.prg_send_comment);

        // The reply panel starts hidden; only onCommentClick reveals it.
        replyLayout.setVisibility(View.GONE);

        sendButton.setOnClickListener(this);
        closeReplyButton.setOnClickListener(this);
    }

    private void sendComment() {
        // Hiding the send button while the request is in flight blocks a second send until a
        // callback brings the button back.
        sendProgress.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.GONE);
        Comment com = new Comment();
        com.setUser_id(UserSession.getInstance().getUser().getId());
        com.setUid(UserSession.getInstance().getUser().getUniqueId());

        com.setComment(commentInput.getText().toString());
        // The course id is used as both the course id and the object id; a non-numeric courseId
        // would throw NumberFormatException here, before any request is built.
        com.setCourse_id(Integer.parseInt(courseId));
        com.setObject_id(Integer.parseInt(courseId));
        com.setParams("");
        com.setType(1);
        // -1 is sent as the parent id for a top-level comment, whereas sendReply sends the tapped
        // comment's id.
        com.setParent_id(-1);
        final PostRequestBuilder req = AndroidNetworking.post(String.format("https://academy.example/%1$s", "api/comment/addcommentMobile"));
        req.addApplicationJsonBody(com);
        req.setTag("TAG_SEND_COMMENT");
        req.setPriority(Priority.MEDIUM);
        req.build().getAsObject(ErrorFile.class, new AddCommentCallback(this));
    }

    private void sendReply() {
        sendProgress.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.GONE);
        Comment com = new Comment();
        // In a reply the user id comes from userId, which onCommentClick set from the session
        // user.
        com.setUser_id(userId);
        com.setUid(UserSession.getInstance().getUser().getUniqueId());

        com.setComment(commentInput.getText().toString());
        com.setCourse_id(Integer.parseInt(courseId));
        com.setObject_id(Integer.parseInt(courseId));
        com.setParams("");
        com.setType(1);
        // parentId holds the tapped comment's id as text and must parse as an integer.
        com.setParent_id(Integer.parseInt(parentId));
        final PostRequestBuilder req = AndroidNetworking.post(String.format("https://academy.example/%1$s", "api/comment/addcommentMobile"));
        req.addApplicationJsonBody(com);
        req.setTag("TAG_SEND_COMMENT");
        req.setPriority(Priority.MEDIUM);
        req.build().getAsObject(ErrorFile.class, new AddCommentReplyCallback(this));
    }

    private void setupComments() {
        // With no comments, the list shows a no-results message and no adapter or click listener
        // is installed, so onCommentClick cannot fire from the list.
        if (Validator.isEmptyList(comments)) {
            commentRecycler.showMessage(ResourceUtils.getString(getContext(), R.string.no_results_found));
            return;
        }

        commentAdapter = new CommentThreadAdapter(getContext(), comments, ReplyType.REPLY);
        commentRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        commentRecycler.setAdapter(commentAdapter);
        commentAdapter.setOnCommentClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_comment_course, null);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        bindViews(rootView);
        setupComments();
        return rootView;
    }

    @Override
    public void onCommentClick(Comment comment) {
        // Tapping another comment while the panel is open just overwrites parentId and the quoted
        // text.
        parentId = comment.getId();
        ViewAnimator.showWithAnimation(getContext(), replyLayout, R.anim.slide_in_bottom);
        parentMessageText.setText(comment.getComment());
        userId = UserSession.getInstance().getUser().getId();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Closing the panel clears userId, so the next send posts a top-level comment; parentId
        // keeps its old value but only sendReply reads it.
        if (id == R.id.btn_close_reply) {
            userId = null;
            ViewAnimator.hideWithAnimation(getContext(), replyLayout, R.anim.slide_out_bottom);
            return;
        }
        if (id == R.id.btn_send) {
            // Empty input shows a toast and sends nothing; whitespace-only text has a non-zero
            // length and is sent as it is.
            if (commentInput.length() == 0) {
                showToast("نظر خود را وارد کنید");
                return;
            }
            // a set user id means a reply to the selected comment is being written
            if (userId == null) {
                sendComment();
            } else {
                sendReply();
            }

            return;
        }
    }
}
