/*
 * Update prompt. onCreate reads the description, download link, version and force flag from the
 * intent extras, then bindViews displays them and sets up both buttons. The update button is a
 * state machine driven by the ProgressButton's state: it starts, pauses or resumes the download,
 * or installs the finished APK. PRDownloader saves the file with a fixed name in the application's
 * download directory, and each download event goes to an Update* listener built with this
 * activity. When force is 1, back presses are ignored.
 */
package com.mibera.parisanasri.views.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.mibera.parisanasri.ApplicationLoader;
import com.mibera.parisanasri.R;
import com.mibera.parisanasri.others.tools.FileUtils;
import com.mibera.parisanasri.others.tools.Logger;

import ir.calnorio.progressbutton.ProgressButton;
import ir.calnorio.progressbutton.ProgressState;

public class UpdateActivity extends BaseActivity implements View.OnClickListener {

  ProgressButton updateButton;
  private TextView descriptionText;
  private ProgressButton laterButton;
  private TextView versionText;
  private String content;
  private String link;
  private int version;
  private int force;
  private String packageName = "com.example.courseapp";
  private String apkFileName = "courseapp.apk";
  private int downloadId;

  /**
   * Removes the click listener first, so taps during the download do nothing until a listener is
   * set again. The id that start returns is kept in downloadId, so later pause and resume calls
   * target this same download.
   */
  private void startDownload() {
    updateButton.setOnClickListener(null);
    com.downloader.request.DownloadRequest request = com.downloader.PRDownloader.download(link, ApplicationLoader.getInstance().getDownloadDirectory().getPath(), apkFileName)
        .build();
    request.setOnStartOrResumeListener(new UpdateStartOrResumeListener(this));
    request.setOnPauseListener(new UpdatePauseListener(this));
    request.setOnCancelListener(new UpdateCancelListener(this));
    request.setOnProgressListener(new UpdateProgressListener(this));
    downloadId = request.start(new UpdateDownloadListener(this));
  }

  /**
   * Must run after the extras are read, because it displays content and version. For version 8,
   * force 1 hides the later button and force 0 shows it. At version 7 or below, the button keeps
   * the visibility set in the layout.
   */
  private void bindViews() {
    descriptionText = (TextView) findViewById(R.id.txt_description);
    updateButton = (ProgressButton) findViewById(R.id.btn_update);
    laterButton = (ProgressButton) findViewById(R.id.btn_update_later);
    versionText = (TextView) findViewById(R.id.txt_version);
    descriptionText.setText(content);
    versionText.setText(String.valueOf(version));
    updateButton.updateState(ProgressState.Default, "به روز رسانی");
    updateButton.setOnClickListener(this);
    laterButton.setOnClickListener(this);
    Logger.log(String.valueOf(version));
    Logger.log(String.valueOf(7));
    if (version > 7) {
      if (force == 1) {
        laterButton.setVisibility(View.GONE);
      } else {
        laterButton.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * The later button also goes through this method, so with force 1 it cannot leave the screen
   * either.
   */
  @Override public void onBackPressed() {
    if (force == 1) return;
    super.onBackPressed();
  }

  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_update:
        // Without the read permission, the tap requests read and write storage with code 1010
        // (only on M and later, where runtime requests exist) and returns without downloading. The
        // user has to tap again after granting.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[] {
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 1010);
          }
          return;
        }
        String pathToApk = ApplicationLoader.getInstance().getDownloadDirectory()
            + "/"
            + apkFileName;
        // Default, Error and Cancel start a new download, and Progress and Pause toggle the same
        // download through downloadId. Complete installs the file at pathToApk, which uses the
        // same directory and name that startDownload saves to.
        switch (updateButton.getState()) {
          case Default:
          case Error:
          case Cancel:
            startDownload();
            break;
          case Progress:
            com.downloader.PRDownloader.pause(downloadId);
            break;
          case Pause:
            com.downloader.PRDownloader.resume(downloadId);
            break;
          case Complete:
            FileUtils.installApk(this, pathToApk);
            break;
        }
        break;
      case R.id.btn_update_later:
        onBackPressed();
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_update);
    Bundle b = getIntent().getExtras();
    if (b != null) {
      content = b.getString("content");
      link = b.getString("link");
      version = b.getInt("version");
      // The key is spelled "fource" here. getInt returns 0 for a missing key, which counts as not
      // forced.
      force = b.getInt("fource");
      Logger.log(String.valueOf(force));
    }
    bindViews();
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    switch (requestCode) {
      case 1010:
        if (grantResults.length > 0) {
          int grantResult = grantResults[0];
        }
        break;
    }
  }
}
