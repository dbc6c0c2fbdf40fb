/*
 * Supplies two fixed tabs for a seminar screen: comments tied to the seminar id first, and the
 * seminar's ticket list second. Titles and fragments are chosen by the same position switch. The
 * count stays 2 however many comments or tickets were given.
 */
package com.mibera.parisanasri.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mibera.parisanasri.fragments.CommentFragment;
import com.mibera.parisanasri.fragments.TicketFragment;
import com.mibera.parisanasri.models.model.Comment;
import com.mibera.parisanasri.models.model.Ticket;

import java.util.ArrayList;

public class SeminarPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
  private Context context;
  private ArrayList<Comment> comments;
  private ArrayList<Ticket> tickets;
  private String seminarId;

  public SeminarPagerAdapter(FragmentManager supportFragmentManager, Context context,
                             ArrayList<Comment> comments, String seminarId,
                             ArrayList<Ticket> tickets) {
    super(supportFragmentManager);
    this.context = context;
    this.comments = comments;
    this.tickets = tickets;
    this.seminarId = seminarId;
  }

  @Override
  public int getCount() {
    return 2;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    switch (position) {
      case 0:
        return "نظرات";
      case 1:
        return "بلیط های سمینار";
    }
    return null;
  }

  @Override
  public Fragment getItem(int position) {
    switch (position) {
     case 0:
        // The seminar id string is passed as the comment fragment's id, in the same way the
        // product adapter passes its product id.
        return CommentFragment.newInstance(this.comments, this.seminarId);
      case 1:
        return TicketFragment.newInstance(tickets);
    }
    return null;
  }
}
