/*
 * Shows a course's attachments in a list and turns each tap into a download step or an open step,
 * chosen by the state of that row's download button. Downloads run through PRDownloader into one
 * folder per course, and the id each start returns is kept by link so that later taps can pause or
 * resume it. A finished file is opened by whatever app can handle its path, or a dialog appears
 * when none can.
 */
package com.mibera.parisanasri.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mibera.parisanasri.ApplicationLoader;
import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Attachment;
import com.mibera.parisanasri.models.model.Course;
import com.mibera.parisanasri.others.component.simplereycycleview.SimpleRecycleView;
import com.mibera.parisanasri.others.tools.FileUtils;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.Validator;
import com.mibera.parisanasri.adapter.AttachmentAdapter;
import com.mibera.parisanasri.dialog.MessageDialog;

import java.util.ArrayList;

public class AttachmentFragment extends BaseFragment implements AttachmentAdapter.OnAttachmentClickListener {

    //region variable
    private ArrayList<Attachment> attachments;
    /**
     * Stays null when the list is empty, because setupList returns before creating it.
     */
    private AttachmentAdapter adapter;
    private SimpleRecycleView recyclerView;
    /**
     * Download ids by attachment link, so pause and resume act on the tapped attachment.
     */
    private final java.util.Map<String, Integer> downloadIds = new java.util.HashMap<>();
    /**
     * Its name forms the folder for both saving and opening files, so it must be set before any
     * tap.
     */
    private Course course;
    //endRegion

    //region constructor
    public static AttachmentFragment newInstance(ArrayList<Attachment> data, Course course) {

        // The list and course are assigned straight onto the new instance, and setupList and the
        // path builders read them later, so both must be passed in.
        AttachmentFragment fragment = new AttachmentFragment();
        fragment.attachments = data;
        fragment.course = course;
        return fragment;
    }
    //endRegion

    //region open attachment
    private void openAttachment(Attachment attachment) {
        // Builds the same file path that startDownload writes to. For course "Math" and attachment
        // "Week1" it ends in /Courses/Math/Week1.pdf.
        String path = ApplicationLoader.getInstance().getDownloadDirectory().getPath() + "/Courses/" +
                course.getName() + "/" + attachment.getName() + ".pdf";

        Logger.log(path);
        Intent intent = FileUtils.createOpenFileIntent((Context) getActivity(), path);
        // The viewer is started only when some installed app can resolve the intent. Otherwise a
        // bottom-sheet dialog with a fixed message is shown.
        if (FileUtils.canResolveIntent(getActivity(), intent)) {
            startActivity(intent);

        } else {
            MessageDialog dialog = new MessageDialog(getContext());
            dialog.createBottomSheet(true);
            dialog.setTitle(ResourceUtils.getString(getContext(), R.string.app_name));
            dialog.setMessage("\u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0645\u0648\u0631\u062f \u0646\u06cc\u0627\u0632 \u0628\u0631\u0627\u06cc \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0627\u06cc\u0646 \u0641\u0627\u06cc\u0644 " +
                    "\u0631\u0627 \u0646\u062f\u0627\u0631\u06cc\u062f.");
            // The cancel button carries a ShareFileDialogListener built with this fragment and the
            // file path, and the ok button carries a DismissDialogListener.
            dialog.setCancelButton("\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc", new ShareFileDialogListener(this, path));

            dialog.setOkButton("\u0628\u0627\u0632\u06af\u0634\u062a", new DismissDialogListener(this));
            dialog.show();
        }
    }
    //endRegion

    //region download
    private void startDownload(String url, String title, final AttachmentAdapter.AttachmentHolder holder) {

        // Saves the file as the title plus .pdf inside the course folder, which is the name
        // openAttachment looks up later.
        com.downloader.request.DownloadRequest request =
                com.downloader.PRDownloader.download(url,
                        ApplicationLoader.getInstance().getDownloadDirectory().getPath() + "/Courses/" + course.getName(), title + ".pdf")
                        .build();

        // Each listener gets this fragment, and all but the start-or-resume one also get the row
        // holder.
        request.setOnStartOrResumeListener(new DownloadStartOrResumeListener(this));
        request.setOnPauseListener(new DownloadPauseListener(this, holder));
        request.setOnCancelListener(new DownloadCancelListener(this, holder));
        request.setOnProgressListener(new DownloadProgressListener(this, holder));
        // The id returned here is kept per link for pause and resume of that attachment.
        downloadIds.put(url, request.start(new DownloadStateListener(this, holder)));
    }
    //endRegion

    //region bind views

    private void bindViews(View v) {
        recyclerView = (SimpleRecycleView) v.findViewById(R.id.rcl_attachment);

    }
    //endRegion

    //region setup list
    private void setupList() {
        // An empty list shows the no-results message and sets no adapter or click listener.
        if (Validator.isEmptyList(attachments)) {
            recyclerView.showMessage(ResourceUtils.getString(getContext(), R.string.no_results_found));
            return;
        }

        adapter = new AttachmentAdapter(getContext(), attachments, course);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Taps reach onAttachmentClick through this listener.
        adapter.setListener(this);
    }
    //endRegion

    //region lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent, so the root's XML layout params are not applied,
        // and the next line sets match-parent sizes by hand.
        View v = inflater.inflate(R.layout.fragment_attachment, null);
        v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Views are bound first because setupList uses recyclerView.
        bindViews(v);
        setupList();

        return v;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1010:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    }
                }
                break;
        }
    }
    //endRegion

    @Override
    public void onAttachmentClick(Attachment attachment, AttachmentAdapter.AttachmentHolder holder) {
        // Without read access, the tap only asks for both storage permissions under request code
        // 1010 and stops, so the user must tap again after access is granted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1010);
            }
            return;
        }

        // The button state picks the action: Default, Cancel and Error start a fresh download,
        // Progress pauses the id stored for this link, Pause resumes it, and Complete opens the
        // saved file.
        switch (holder.downloadButton.getState()) {
            case Default:
            case Cancel:
            case Error:
                startDownload(attachment.getLink(), attachment.getName(), holder);
                break;

            case Progress:
                // Ids are looked up by link, so two attachments with the same link share one
                // entry, and the later start replaces the earlier id.
                com.downloader.PRDownloader.pause(downloadIds.get(attachment.getLink()));
                break;

            case Pause:
                com.downloader.PRDownloader.resume(downloadIds.get(attachment.getLink()));
                break;

            case Complete:
                openAttachment(attachment);
                break;
        }
    }
}
