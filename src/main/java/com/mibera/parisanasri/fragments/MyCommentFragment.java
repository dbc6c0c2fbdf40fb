/*
 * Lists the signed-in user's comments. onCreateView binds the list, posts the user's id and unique
 * id to the my-comment endpoint with the list's top progress running, and sets the screen title.
 * The reply goes to CommentsCallback, and showComments puts a list on screen with a fresh
 * CommentThreadAdapter whose clicks come back to this fragment.
 */
package com.mibera.parisanasri.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.enums.ReplyType;
import com.mibera.parisanasri.models.model.Comment;
import com.mibera.parisanasri.models.model.CommentResponse;
import com.mibera.parisanasri.models.model.ProfileRequest;
import com.mibera.parisanasri.others.component.simplereycycleview.SimpleRecycleView;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.UserSession;
import com.mibera.parisanasri.adapter.CommentThreadAdapter;

import java.util.ArrayList;

public class MyCommentFragment extends BaseFragment implements CommentThreadAdapter.OnCommentClickListener {

    /**
     * Package-private rather than private, unlike the adapter, so other classes in this package
     * can reach the list.
     */
    SimpleRecycleView commentsView;

    private CommentThreadAdapter commentAdapter;

    /**
     * Builds a new adapter on every call instead of updating the old one; comments use
     * ReplyType.UNREPLY and a vertical, non-reversed layout.
     */
    void showComments(ArrayList<Comment> comments) {

        commentAdapter = new CommentThreadAdapter(getContext(), comments, ReplyType.UNREPLY);
        commentAdapter.setOnCommentClickListener(this);
        commentsView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        commentsView.setAdapter(commentAdapter);
    }

    private void bindViews(View v) {
        commentsView = (SimpleRecycleView) v.findViewById(R.id.rcl_my_comment);
    }

    public static MyCommentFragment newInstance() {
        MyCommentFragment myCommentFragment = new MyCommentFragment();
        return myCommentFragment;
    }

    /**
     * Needs UserSession to hold a user, because its id and unique id are read directly into the
     * request.
     */
    private void loadMyComments() {

        ProfileRequest mParam = new ProfileRequest();
        mParam.setId(UserSession.getInstance().getUser().getId());
        mParam.setUid(UserSession.getInstance().getUser().getUniqueId());
        Logger.log(new com.google.gson.GsonBuilder().create().toJson(mParam));
        Logger.log(String.format("https://courses.example/%1$s", "api/user/myComment"));

        // The top progress animation starts before the request is sent.
        commentsView.animateTopProgress(true);
        com.androidnetworking.common.ANRequest.PostRequestBuilder builder = com.androidnetworking.AndroidNetworking.post(String.format("https://courses.example/%1$s", "api/user/myComment"));
        // The request object is serialized as the JSON body, and the tag names the request inside
        // the networking library.
        builder.addApplicationJsonBody(mParam);
        builder.setTag("MY_COMMENT");
        builder.setPriority(com.androidnetworking.common.Priority.MEDIUM);

        builder.build().getAsObject(CommentResponse.class, new CommentsCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_my_comment, null);
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        bindViews(v);
        loadMyComments();
        showMessage("نظرات من");
        return v;
    }

    /**
     * Comment clicks are accepted but do nothing.
     */
    @Override
    public void onCommentClick(Comment comment) {

    }
}
