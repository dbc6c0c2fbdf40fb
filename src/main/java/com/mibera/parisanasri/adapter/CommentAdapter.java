/*
 * Shows a list of comments in a RecyclerView, one inflated row per Comment with its text, author
 * name, like value and an avatar loaded from the comment's profile picture URL. onCreateViewHolder
 * inflates a row and looks up its views once, and onBindViewHolder refills those views for each
 * position as rows are recycled.
 */
package com.mibera.parisanasri.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Comment;
import com.mibera.parisanasri.others.component.ImageRequestBuilder;
import com.mibera.parisanasri.others.tools.Validator;

import java.util.ArrayList;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    //data
    private ArrayList<Comment> comments;

    //component
    private Context context;

    @Override
    public int getItemCount() {
        // A null list shows no rows rather than failing.
        return comments != null ? comments.size() : 0;
    }

    public CommentAdapter(ArrayList<Comment> comments, Context context) {
        this.comments = comments;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int i) {
        // Returns early when Validator.isEmptyList reports the list empty, which leaves the row's
        // previous content in place.
        if (Validator.isEmptyList(comments)) {
            return;
        }

        final Comment comment = comments.get(i);
        holder.messageText.setText(comment.getComment());
        holder.usernameText.setText(comment.getName());
        holder.likeText.setText(comment.getLike());
        // A new builder is made on every bind, and load is called only after both the URL and the
        // target view are set.
        ImageRequestBuilder builder = new ImageRequestBuilder(context);
        builder.setUrl(comment.getProfile_pic());
        builder.setTarget(holder.avatarImage);
        builder.load();


    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_reply_comment, viewGroup, false);
        return new CommentViewHolder(v);
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatarImage;
        private TextView messageText;
        private TextView usernameText, likeText;

        public CommentViewHolder(View view) {
            super(view);

            avatarImage = (ImageView) view.findViewById(R.id.img_user_avatar);
            messageText = (TextView) view.findViewById(R.id.txt_reply_message);
            usernameText = (TextView) view.findViewById(R.id.txt_username);
            likeText = (TextView) view.findViewById(R.id.txt_like);
        }
    }
}
