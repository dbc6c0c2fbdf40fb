/*
 * Handles the reply button on CommentThreadAdapter rows: it keeps the comment bound to the row
 * and, on a tap, hands that comment to the adapter's listener, or does nothing if no listener is
 * set.
 */
package com.mibera.parisanasri.adapter;

import android.view.View;

import com.mibera.parisanasri.models.model.Comment;

class CommentClickListener implements View.OnClickListener {
  final CommentThreadAdapter adapter;
  final Comment comment;

  CommentClickListener(CommentThreadAdapter adapter, Comment comment) {
    this.adapter = adapter;
    this.comment = comment;
  }

  @Override
  public void onClick(View v) {
    if (adapter.listener != null) {
      adapter.listener.onCommentClick(comment);
    }
  }
}
