/*
 * Folder taps stack a new FileBrowserFragment for that folder, tagged with its title, and each new
 * fragment reports back to this activity. File taps build an open intent for the path. When no
 * installed app resolves that intent, a bottom-sheet dialog offers sharing the file or going back.
 */
package com.mibera.parisanasri.views.activities;

import android.content.Intent;
import android.os.Bundle;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.adapter.DocumentAdapter;
import com.mibera.parisanasri.dialog.MessageDialog;
import com.mibera.parisanasri.fragments.FileBrowserFragment;
import com.mibera.parisanasri.models.model.Document;
import com.mibera.parisanasri.others.tools.FileUtils;

/**
 * The downloaded course files, browsed folder by folder; a file opens in an app that can show it,
 * or else can be shared.
 */
public class MyCourseActivity extends BaseActivity implements DocumentAdapter.OnDocumentClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course);
        findViewById(R.id.img_back).setOnClickListener(new MyCourseBackClickListener(this));
        // The first listing is created with no Document, while each folder below gets its own.
        FileBrowserFragment fragment = FileBrowserFragment.newInstance(null);
        // Setting the listener on every level brings taps at any depth back to onDocumentClick.
        fragment.setListener(this);
        replaceFragment(getSupportFragmentManager(), fragment, R.id.container_files);
    }

    @Override
    public void onDocumentClick(Document item, DocumentAdapter.DocumentViewHolder holder) {
        if (item.getFile().isDirectory()) {
            FileBrowserFragment fragment = FileBrowserFragment.newInstance(item);
            fragment.setListener(this);
            replaceFragmentWithTag(getSupportFragmentManager(), fragment, item.getTitle(), R.id.container_files);
            return;
        }
        String path = item.getFile().getPath();
        Intent intent = FileUtils.createOpenFileIntent(this, path);
        // Checking first avoids the ActivityNotFoundException that startActivity throws when no
        // app handles the intent.
        if (FileUtils.canResolveIntent(this, intent)) {
            startActivity(intent);
            return;
        }
        MessageDialog dialog = new MessageDialog(this);
        dialog.createBottomSheet(true);
        dialog.setTitle(getString(R.string.app_name));
        dialog.setMessage("دستگاه شما نرم افزار مورد نیاز برای باز کردن این فایل را ندارد.");
        // The share callback gets the same path that the open intent used.
        dialog.setOkButton("اشتراک گذاری", new MyCourseShareDialogCallback(this, path));
        dialog.setCancelButton("بازگشت", new MyCourseDismissDialogCallback(this));
        dialog.show();
    }
}
