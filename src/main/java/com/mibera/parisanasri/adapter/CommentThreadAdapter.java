/*
 * Renders comments as rows showing the author's avatar, name, date, a day count, likes and text,
 * plus a nested vertical list of that comment's replies. A single ReplyType chosen at construction
 * decides for every row whether its reply area is shown or hidden. Taps on a row's reply button
 * pass through a CommentClickListener to the one listener set with setOnCommentClickListener. The
 * comment list is kept by reference and counted as 0 when it is null.
 */
package com.mibera.parisanasri.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.enums.ReplyType;
import com.mibera.parisanasri.models.model.Comment;
import com.mibera.parisanasri.others.component.ImageRequestBuilder;
import com.mibera.parisanasri.others.component.simplereycycleview.SimpleRecycleView;
import com.mibera.parisanasri.others.tools.Validator;

import java.util.ArrayList;

public class CommentThreadAdapter extends RecyclerView.Adapter<CommentThreadAdapter.CommentViewHolder> {
  private ArrayList<Comment> comments;
  private Context context;
  /**
   * Package-visible so CommentClickListener can read it when a tap happens; while it is null, taps
   * are ignored.
   */
  OnCommentClickListener listener;
  /**
   * Applies to all rows; any value other than REPLY or UNREPLY leaves the reply area's visibility
   * as the layout or the recycled row left it.
   */
  private ReplyType replyState;
  @Override
  public int getItemCount() {
    return (comments != null) ? comments.size() : 0;
  }

  public CommentThreadAdapter(Context context, ArrayList<Comment> comments, ReplyType replyState) {
    this.context = context;
    this.comments = comments;
    this.replyState = replyState;
  }

  public void setOnCommentClickListener(OnCommentClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onBindViewHolder(CommentThreadAdapter.CommentViewHolder holder, int position) {
    if (Validator.isEmptyList(comments)) return;

    Comment comment = comments.get(position);
    // With a blank picture URL no load is started, and a recycled row's previous avatar is cleared.
    if (!Validator.isBlank(comment.getProfile_pic())) {
      ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(context);
      imageRequestBuilder.setUrl(comment.getProfile_pic());
      imageRequestBuilder.setTarget(holder.avatar);
      imageRequestBuilder.load();
    } else {
      com.bumptech.glide.Glide.clear(holder.avatar);
      holder.avatar.setImageDrawable(null);
    }
    holder.username.setText(comment.getName());
    holder.date.setText(comment.getDate());
    // Shows the registration-day value followed by a space and the Persian word for day, e.g. 12
    // becomes "12 روز".
    holder.day.setText(comment.getReg_day() + " روز");
    holder.likes.setText(comment.getLike());
    holder.message.setText(comment.getComment());
    if (replyState == ReplyType.REPLY) {
      holder.replyLayout.setVisibility(View.VISIBLE);
    } else if (replyState == ReplyType.UNREPLY) {
      holder.replyLayout.setVisibility(View.GONE);
    }

    // A fresh listener is made on each bind, so a recycled row reports the comment it now
    // displays.
    holder.replyButton.setOnClickListener(new CommentClickListener(this, comment));

    // A new reply adapter and layout manager are attached on every bind, replacing whatever the
    // recycled row's nested list held; the replies come straight from the bound comment.
    CommentAdapter adapter = new CommentAdapter(comment.getReplys(), context);
    holder.replyList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    holder.replyList.setAdapter(adapter);
  }

  @Override
  public CommentThreadAdapter.CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater
        .from(context)
        .inflate(R.layout.adapter_comment, parent, false);
    return new CommentViewHolder(view);
  }

  /**
   * Looks up each row view once, when the holder is created, so binding needs no further lookups.
   */
  public class CommentViewHolder extends RecyclerView.ViewHolder {
    private ImageView avatar, replyIcon;
    private TextView username, message, day, date, likes;
    private ViewGroup replyButton, replyLayout;
    private SimpleRecycleView replyList;

    public CommentViewHolder(View itemView) {
      super(itemView);
      avatar = (ImageView) itemView.findViewById(R.id.img_user_avatar);
      replyIcon = (ImageView) itemView.findViewById(R.id.img_reply);
      username = (TextView) itemView.findViewById(R.id.txt_username);
      message = (TextView) itemView.findViewById(R.id.txt_message);
      date = (TextView) itemView.findViewById(R.id.txt_date_comment);
      day = (TextView) itemView.findViewById(R.id.txt_day_comment);
      likes = (TextView) itemView.findViewById(R.id.txt_like);
      replyButton = (ViewGroup) itemView.findViewById(R.id.btn_reply);
      replyList = (SimpleRecycleView) itemView.findViewById(R.id.rcl_reply_com);
      replyLayout = (ViewGroup) itemView.findViewById(R.id.layout_reply);
    }
  }

  public interface OnCommentClickListener {
    void onCommentClick(Comment comment);
  }
}
