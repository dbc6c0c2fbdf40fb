package com.mibera.parisanasri.adapter;

import android.view.View;

import com.mibera.parisanasri.models.model.Comment;

/**
 * Forwards a reply button click to the adapter's listener with the comment bound to that row.
 */
class CommentClickListener implements View.OnClickListener {
  final CommentAdapter2 adapter;
  final Comment comment;

  CommentClickListener(CommentAdapter2 adapter, Comment comment) {
    this.adapter = adapter;
    this.comment = comment;
  }

  @Override
  public void onClick(View v) {
    // Read at click time; with no listener set the click does nothing.
    if (adapter.listener != null) {
      adapter.listener.onCommentClick(comment);
    }
  }
}
