/*
 * Lists courses in a RecyclerView. Each row shows the course thumbnail and name, plus a
 * description and an icon that depend on the course's type. Images are loaded through Glide with
 * the adapter's context. Row taps pass through a CourseListClickListener to the
 * OnCourseActionListener set with setOnCourseSelectionListener, and have no effect while none is
 * set.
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
import com.mibera.parisanasri.enums.ContentType;
import com.mibera.parisanasri.listeners.OnCourseActionListener;
import com.mibera.parisanasri.models.model.Course;
import com.mibera.parisanasri.others.tools.Validator;

import java.util.ArrayList;

public class CourseListAdapter
    extends RecyclerView.Adapter<CourseListAdapter.CourseViewHolder> {
  private ArrayList<Course> courses;
  private Context context;
  /**
   * Package-visible so CourseListClickListener can read it on each tap; it is null until set.
   */
  OnCourseActionListener listener;
  @Override
  public int getItemCount() {
    return (courses != null) ? courses.size() : 0;
  }

  public CourseListAdapter(Context context, ArrayList<Course> courses) {
    this.context = context;
    this.courses = courses;
  }

  public void setOnCourseSelectionListener(OnCourseActionListener listener) {
    this.listener = listener;
  }

  @Override
  public void onBindViewHolder(CourseViewHolder holder, int position) {
    if (Validator.isEmptyList(courses)) return;

    Course course = courses.get(position);

    // Loads the course thumbnail into the row's image through the Glide chain.
    com.bumptech.glide.Glide.with(context)
        .load(course.getThumbnail())
        .into(holder.courseImage);
    holder.title.setText(course.getName());

    // 1: video, 2: sound, 3: text
    switch (course.getType()) {
      // For video and sound, the description joins the course time, the type label and the episode
      // count with a session word, separated by spaces. A type outside 1 to 3 matches no case and
      // leaves the description and icon as the recycled row had them.
      case 1:
        holder.description.setText(course.getTime() + " " + ContentType.Video + " "
            + course.getEpisode_number() + " جلسه");
        // The icon is a drawable id, loaded through the same chain as the
        // thumbnail.
        com.bumptech.glide.Glide.with(context).load(R.drawable.ic_video).into(holder.icon);
        break;
      case 2:
        holder.description.setText(course.getTime() + " " + ContentType.Sound + " "
            + course.getEpisode_number()
            + " جلسه");
        com.bumptech.glide.Glide.with(context).load(R.drawable.ic_keyboard_voice_black_24dp).into(holder.icon);
        break;
      case 3:
        // Text courses show only the type label, with no time or episode count.
        holder.description.setText(String.valueOf(ContentType.Text));
        com.bumptech.glide.Glide.with(context).load(R.drawable.ic_txt).into(holder.icon);
        break;
    }
    // Each bind builds a new listener holding the course now shown, so recycled rows report the
    // right course.
    holder.root.setOnClickListener(new CourseListClickListener(this, course));
  }

  @Override
  public CourseViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
    View view = LayoutInflater
        .from(context)
        .inflate(R.layout.adapter_course_list, parent, false);
    return new CourseViewHolder(view);
  }


  /**
   * Finds each row view once, when the holder is created.
   */
  public class CourseViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title, description;
    public ViewGroup root;
    public ImageView courseImage;
    public TextView price;

    public CourseViewHolder(View itemView) {
      super(itemView);
      icon = (ImageView) itemView.findViewById(R.id.img_icon);
      title = (TextView) itemView.findViewById(R.id.txt_title);
      description = (TextView) itemView.findViewById(R.id.txt_description);
      root = (ViewGroup) itemView.findViewById(R.id.root);
      courseImage = (ImageView) itemView.findViewById(R.id.img_course);
      price = (TextView) itemView.findViewById(R.id.txt_price);
    }
  }
}
