/*
 * Shows courses as rows with a thumbnail, a title, a type icon and a description that depends on
 * the type, and forwards row taps to an OnCourseClickListener. The list can be replaced as a whole
 * with setCourses or extended with addCourses, and both refresh every row. Images are loaded with
 * Glide using the adapter's context.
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
import com.mibera.parisanasri.models.model.Course;
import com.mibera.parisanasri.others.tools.Validator;

import java.util.ArrayList;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseHolder> {

    private ArrayList<Course> courses;
    private Context context;
    OnCourseClickListener listener;

    public CourseAdapter(ArrayList<Course> courses, Context context) {
        this.courses = courses;
        this.context = context;
    }

    @Override
    public CourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_all_course, parent, false);
        return new CourseHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CourseHolder holder, int position) {
        if (Validator.isEmptyList(courses)) return;

        final Course course = courses.get(position);

        // The thumbnail is loaded asynchronously into the large course image.
        com.bumptech.glide.Glide.with(context).load(course.getThumbnail()).into(holder.courseImage);
        holder.titleText.setText(course.getName());
        // Type codes: 1 video, 2 sound, 3 text, 4 product, 5 seminar
        switch (course.getType()) {
            case 1:
                // Video and sound rows join the time, the type's string form and the episode
                // count, e.g. time "90" and 12 episodes give "90 <type> 12" plus a fixed suffix.
                holder.descriptionText.setText(course.getTime() + " " + ContentType.Video + " " + course.getEpisode_number() + " قسمت");
                com.bumptech.glide.Glide.with(context).load(R.drawable.ic_video).into(holder.iconView);
                break;
            case 2:
                holder.descriptionText.setText(course.getTime() + " " + ContentType.Sound + " " + course.getEpisode_number() + " قسمت");
                com.bumptech.glide.Glide.with(context).load(R.drawable.ic_microphone).into(holder.iconView);
                break;
            case 3:
                // Text, product and seminar rows show only the type's string form.
                holder.descriptionText.setText(String.valueOf(ContentType.Text));
                com.bumptech.glide.Glide.with(context).load(R.drawable.ic_txt).into(holder.iconView);
                break;
            case 4:
                holder.descriptionText.setText(String.valueOf(ContentType.PRODUCT));
                com.bumptech.glide.Glide.with(context).load(R.drawable.ic_product).into(holder.iconView);
                break;
            case 5:
                holder.descriptionText.setText(String.valueOf(ContentType.SEMINAR));
                com.bumptech.glide.Glide.with(context).load(R.drawable.img_seminar).into(holder.iconView);
                break;
            default:
                // Unknown codes get a single space, so a recycled row does not keep another
                // course's description.
                holder.descriptionText.setText(" ");
        }

        // The whole row container is the tap target.
        holder.container.setOnClickListener(new CourseClickListener(this, course));
    }

    @Override
    public int getItemCount() {
        return (courses != null ? courses.size() : 0);
    }

    /**
     * Appends to the current list and refreshes every row; an empty incoming list changes nothing.
     */
    public void addCourses(ArrayList<Course> courses) {
        if (Validator.isEmptyList(courses)) return;

        // When the current list is flagged empty, a new ArrayList replaces it, and in that case
        // the appended items do not go into the list the adapter held before.
        if (Validator.isEmptyList(this.courses))
            this.courses = new ArrayList<>();

        for (Course course: courses) {
            this.courses.add(course);
        }

        notifyDataSetChanged();
    }

    public class CourseHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView titleText;
        public TextView descriptionText;
        public ViewGroup container;
        public ImageView courseImage;

        public CourseHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.img_icon);
            titleText = (TextView) itemView.findViewById(R.id.txt_title);
            descriptionText = (TextView) itemView.findViewById(R.id.txt_description);
            container = (ViewGroup) itemView.findViewById(R.id.root);
            courseImage = (ImageView) itemView.findViewById(R.id.img_course);
        }
    }

    public CourseAdapter setListener(OnCourseClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnCourseClickListener {
        void onCourseClick(Course course);
    }

    /**
     * Takes the given list as it is, null included, which getItemCount treats as zero rows.
     */
    public void setCourses(ArrayList<Course> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }
}
