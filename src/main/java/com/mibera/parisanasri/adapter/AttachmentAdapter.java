/*
 * Lists a course's attachments with a number, a title and a progress button per row, and hands
 * button taps to an OnAttachmentClickListener. For each row it checks whether the attachment's PDF
 * already exists under the app's download directory and sets the button to its Complete or Default
 * state with a matching label. The course given to the constructor supplies the folder name used
 * in that path.
 */
package com.mibera.parisanasri.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mibera.parisanasri.ApplicationLoader;
import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Attachment;
import com.mibera.parisanasri.models.model.Course;
import com.mibera.parisanasri.others.tools.Validator;

import ir.calnorio.progressbutton.ProgressButton;

import java.io.File;
import java.util.ArrayList;

public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.AttachmentHolder> {

    private ArrayList<Attachment> attachments;
    private Context context;
    OnAttachmentClickListener listener;
    private Course course;

    public AttachmentAdapter(Context context, ArrayList<Attachment> attachments, Course course) {
        this.context = context;
        this.attachments = attachments;
        this.course = course;
    }

    @Override
    public AttachmentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_attachment, parent, false);
        return new AttachmentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AttachmentHolder holder, int position) {
        if (Validator.isEmptyList(attachments)) return;

        final Attachment attachment = attachments.get(position);

        // Attachments already downloaded can be viewed instead of downloaded again
        String path = ApplicationLoader.getInstance().getDownloadDirectory().getPath() + "/Courses/" + course.getName() + "/" + attachment.getName() + ".pdf";
        // The path is <download dir>/Courses/<course name>/<attachment name>.pdf, e.g. course
        // "Math" and attachment "Part 1" give .../Courses/Math/Part 1.pdf. Both branches set the
        // state because a recycled holder may still show another row's state.
        if (new File(path).exists())
            holder.downloadButton.updateState(ir.calnorio.progressbutton.ProgressState.Complete, "مشاهده");
        else
            holder.downloadButton.updateState(ir.calnorio.progressbutton.ProgressState.Default, "دانلود");
        holder.titleText.setText(attachment.getName());
        // Numbering is one-based: position 0 shows 1.
        holder.numberText.setText(String.valueOf(position + 1));
        // The holder is passed along so the callback can reach this row's download button.
        holder.downloadButton.setOnClickListener(new AttachmentClickListener(this, attachment, holder));
    }

    @Override
    public int getItemCount() {
        return (attachments != null ? attachments.size() : 0);
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public AttachmentAdapter setListener(OnAttachmentClickListener listener) {
        this.listener = listener;
        return this;
    }

    public class AttachmentHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public ProgressButton downloadButton;
        public TextView numberText;

        public AttachmentHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.txt_title);
            downloadButton = (ProgressButton) itemView.findViewById(R.id.btn_dl);
            numberText = (TextView) itemView.findViewById(R.id.txt_num_part);
            // Starts in the Default state until a bind decides otherwise.
            downloadButton.updateState(ir.calnorio.progressbutton.ProgressState.Default, "دانلود");
        }
    }

    public interface OnAttachmentClickListener {
        void onAttachmentClick(Attachment attachment, AttachmentHolder holder);
    }
}
