package com.mibera.parisanasri.others.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class FileUtils {
    private static final DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public static Intent createOpenFileIntent(Context context, String filepath) {
        Uri photoURI;
        File file = new File(filepath);
        // A missing file yields an empty Intent with no action or data, not an exception.
        if (!file.exists()) {
            return new Intent();
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

            // The authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException.
            photoURI = FileProvider.getUriForFile(context, "com.example.viewer.fileProvider", file);

        } else {
            photoURI = Uri.fromFile(file);
        }
        // The MIME type comes from the path's extension; an unknown extension gives a null type.
        String extension = MimeTypeMap.getFileExtensionFromUrl(filepath);
        String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        intent.setDataAndType(photoURI, mimetype);
        return intent;
    }

    public static String formatFileSize(long fileSize) {
        // Example: 500 prints "500 B"; 1536 is under 1048576, so it prints "1.5 KB"; 3145728
        // prints "3.0 MB".
        float sizeInKByte = fileSize / 1024.0F;
        if (fileSize < 1024L) {
            return String.format("%d B", fileSize);
        } else if (fileSize < 1048576L) {
            return String.format("%.1f KB", sizeInKByte);
        } else {
            return fileSize < 1073741824L ? String.format("%.1f MB", sizeInKByte / 1024.0f) : String.format("%.1f GB", sizeInKByte / 1024.0F / 1024.0F);
        }
    }

    public static final void installApk(Activity activity, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri apkUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkUri = FileProvider.getUriForFile(activity, "com.example.app.fileProvider", new File(apkPath));
        } else {
            apkUri = Uri.fromFile(new File(apkPath));
        }

        intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

        // NEW_TASK with CLEAR_TASK starts the installer in a fresh task, and the calling activity
        // is finished right after.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        activity.startActivity(intent);
        activity.finish();
    }

    public static void applyFontToTabs(TabLayout tabs, String font) {
        // Relies on the TabLayout's first child being a ViewGroup with one ViewGroup per tab; any
        // other layout throws ClassCastException.
        ViewGroup mainTabs = (ViewGroup) tabs.getChildAt(0);
        int tabCount = mainTabs.getChildCount();

        for (int i = 0; i < tabCount; i++) {

            ViewGroup tabChild = (ViewGroup) mainTabs.getChildAt(i);
            final int childCount = tabChild.getChildCount();

            //iterate through all the views inside our tabs
            for (int j = 0; j < childCount; j++) {
                View view = tabChild.getChildAt(j);
                if (view instanceof TextView) {
                    TextView tv = (TextView) view;
                    // loadTypeface is called once for each label TextView found.
                    tv.setTypeface(DimensionUtils.loadTypeface(font));
                }
            }
        }
    }

    public static boolean canResolveIntent(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, as implicit
        // startActivity needs; true means at least one matched.
        List<ResolveInfo> resolveInfo = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        return resolveInfo.size() > 0;
    }

}
