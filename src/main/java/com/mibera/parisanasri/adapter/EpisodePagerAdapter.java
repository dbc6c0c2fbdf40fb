/*
 * Builds the tabs for an episode screen from three parts: comments always at position 0, then
 * sessions if there are episodes, then attachments if there are any. getCount, getPageTitle and
 * getItem each check the same two lists again, so they agree on which tab sits at positions 1 and
 * 2. With both lists present there are three tabs; with only attachments, the attachments tab
 * moves to position 1.
 */
package com.mibera.parisanasri.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mibera.parisanasri.fragments.AttachmentFragment;
import com.mibera.parisanasri.fragments.CommentFragment;
import com.mibera.parisanasri.fragments.SessionListFragment;
import com.mibera.parisanasri.models.model.Attachment;
import com.mibera.parisanasri.models.model.Comment;
import com.mibera.parisanasri.models.model.Course;
import com.mibera.parisanasri.models.model.Episode;
import com.mibera.parisanasri.others.tools.Validator;

import java.util.ArrayList;

public class EpisodePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
  private Context context;
  private ArrayList<Comment> comments;
  private Course course;
  private ArrayList<Episode> episodes;
  private ArrayList<Attachment> attachments;

  public EpisodePagerAdapter(FragmentManager supportFragmentManager, Context context, Course course,
                             ArrayList<Episode> episodes, ArrayList<Comment> comments, ArrayList<Attachment> attachments) {
    super(supportFragmentManager);
    this.context = context;
    this.course = course;
    this.episodes = episodes;
    this.comments = comments;
    this.attachments = attachments;
  }

  @Override
  public int getCount() {
    // The count is 1 plus one for each non-empty list, e.g. no episodes and two attachments give
    // 2.
    if (Validator.isEmptyList(episodes)) {
      if (Validator.isEmptyList(attachments))
        return 1;
      else
        return 2;
    } else {
      if (Validator.isEmptyList(attachments))
        return 2;
      else
        return 3;
    }
  }

  @Override
  public CharSequence getPageTitle(int position) {
    switch (position) {
      case 0:
        return "نظرات این دوره";
      case 1:
        // without episodes the second page shows the attachments
        if (Validator.isEmptyList(episodes) && !Validator.isEmptyList(attachments))
          return ("پیوست");
        // Reached only when episodes are present, because with neither list the count is 1 and
        // position 1 is never asked for.
        return ("قسمت های این برنامه" + " ( " + episodes.size() + " )");
      case 2:
        return ("پیوست");
    }
    return null;
  }

  @Override
  public Fragment getItem(int position) {
    switch (position) {
      case 0:
        return CommentFragment.newInstance(comments, String.valueOf(course.getId()));
      case 1:
        // Position 1 is the session list unless episodes are missing and attachments exist; the
        // final else covers the case where both lists are present.
        if (Validator.isEmptyList(attachments) && !Validator.isEmptyList(episodes))
          return SessionListFragment.newInstance(episodes, course);
        else if (Validator.isEmptyList(episodes) && !Validator.isEmptyList(attachments))
          return AttachmentFragment.newInstance(attachments, course);
        else
          return SessionListFragment.newInstance(episodes, course);
      case 2:
        // Position 2 exists only when both episodes and attachments are non-empty.
        return AttachmentFragment.newInstance(attachments, course);
    }
    return null;
  }
}
