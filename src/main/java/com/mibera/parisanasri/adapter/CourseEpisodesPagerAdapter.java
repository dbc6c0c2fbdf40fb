/*
 * Supplies the tabs for a course screen: comments always come first, and a session-list tab comes
 * second only when the course has episodes. Page count, titles and fragments all follow the same
 * episodes check. Each fragment is built from the lists and the course given to the constructor.
 */
package com.mibera.parisanasri.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mibera.parisanasri.fragments.CommentFragment;
import com.mibera.parisanasri.fragments.SessionListFragment;
import com.mibera.parisanasri.models.model.Comment;
import com.mibera.parisanasri.models.model.Course;
import com.mibera.parisanasri.models.model.Episode;
import com.mibera.parisanasri.others.tools.Validator;

import java.util.ArrayList;

public class CourseEpisodesPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
  private Context context;
  private ArrayList<Comment> comments;
  private Course course;
  private ArrayList<Episode> episodes;

  public CourseEpisodesPagerAdapter(FragmentManager supportFragmentManager, Context context,
                                    ArrayList<Episode> episodes , ArrayList<Comment> comments
      , Course course) {
    super(supportFragmentManager);
    this.context = context;
    this.episodes = episodes;
    this.comments = comments;
    this.course = course;
  }

  @Override
  public int getCount() {
    // Empty or absent episodes give a single comments page, so position 1 is never requested and
    // episodes.size() in the title is only reached when a list is present, e.g. 8 episodes give a
    // second tab whose title ends in "( 8 )".
    if(Validator.isEmptyList(episodes)){
      return 1;
    }else{
      return 2;
    }
  }

  @Override
  public CharSequence getPageTitle(int position) {
    switch (position) {
      case 0:
        return "نظرات این دوره";
      case 1:
        return ("قسمت های این برنامه" + " ( " + episodes.size() + " )");
    }
    return null;
  }

  @Override
  public Fragment getItem(int position) {
    switch (position) {
      case 0:
        return CommentFragment.newInstance(comments, String.valueOf(course.getId()));
      case 1:
        return SessionListFragment.newInstance(episodes,course);
    }
    return null;
  }
}
