/*
 * Lists the contents of one directory as Document rows. newInstance stores an optional Document,
 * and onCreateView lists either that document's file or the Courses folder under the app's
 * download directory. loadFiles sorts the entries with FileComparator, skips names starting with a
 * dot, and turns each entry into a Document with an icon, a subtitle, an extension or a thumbnail.
 * updateList then shows either the empty view or a fresh DocumentAdapter over that list. Clicks
 * reach the listener given to setListener, which must be set before the view is created to reach
 * the adapter.
 */
package com.mibera.parisanasri.fragments;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibera.parisanasri.ApplicationLoader;
import com.mibera.parisanasri.R;
import com.mibera.parisanasri.adapter.DocumentAdapter;
import com.mibera.parisanasri.models.model.Document;
import com.mibera.parisanasri.others.tools.FileUtils;
import com.mibera.parisanasri.others.tools.Validator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class FileBrowserFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView fileList;
    private TextView emptyView;

    private DocumentAdapter adapter;
    /**
     * Handed to each new adapter in updateList; setting it after the list is built does not reach
     * the current adapter.
     */
    private DocumentAdapter.OnDocumentClickListener documentClickListener;

    /**
     * Directory to show, set directly in newInstance rather than through arguments. On an instance
     * the system recreates it is null, so onCreateView falls back to the Courses folder.
     */
    private Document document;
    /**
     * Rebuilt on every loadFiles call; it stays empty when the directory cannot be listed.
     */
    private ArrayList<Document> files;

    public static FileBrowserFragment newInstance(Document document) {
        FileBrowserFragment browserFragment = new FileBrowserFragment();
        browserFragment.document = document;
        return browserFragment;
    }

    /**
     * Resets files first, so every early exit leaves an empty list. Returns false when listing
     * fails or the directory is unreadable. Returns true after a listing, or for an unreadable
     * external-storage path while storage is unmounted. onCreateView ignores the result.
     */
    private boolean loadFiles(File dir) {
        files = new ArrayList<>();
        if (dir.canRead()) {
            File[] list;
            try {
                // listFiles returns null, not an exception, for a non-directory or an I/O error,
                // hence the null check below; the catch covers a thrown SecurityException.
                list = dir.listFiles();
            } catch (Exception e) {
                return false;
            }
            if (list == null) {
                return false;
            }

            // Sorting happens before filtering: directories come first, and each group is ordered
            // by name ignoring case.
            Arrays.sort(list, new FileComparator(this));

            for (int i = 0; i < list.length; i++) {
                File file = list[i];
                // A name whose first character is a dot, such as ".nomedia", is treated as hidden
                // and skipped.
                if (file.getName().indexOf('.') == 0) {
                    continue;
                }
                Document document = new Document();
                document.setTitle(file.getName());
                document.setFile(file);
                if (file.isDirectory()) {
                    document.setIcon(R.drawable.ic_directory);
                    // Directories get a fixed subtitle instead of a size.
                    document.setSubTitle("دوره");
                } else {
                    // The extension is the text after the last dot. "notes.v2.pdf" splits into
                    // three parts and gives "pdf". A name with no dot, or only a trailing one like
                    // "file.", leaves one part and gives "?".
                    String[] name = file.getName().split("\\.");
                    document.setExt(name.length > 1 ? name[name.length - 1] : "?");
                    document.setSubTitle(FileUtils.formatFileSize(file.length()));
                    String fileName = file.getName().toLowerCase();
                    // The check uses the lower-cased name, so "PHOTO.JPG" also gets a thumbnail
                    // path; other extensions get none.
                    if (fileName.endsWith(".jpg") || fileName.endsWith(".png") ||
                            fileName.endsWith(".gif") || fileName.endsWith(".jpeg")) {
                        document.setThumb(file.getAbsolutePath());
                    }
                }
                files.add(document);
            }
            return true;
        } else if ((dir.getAbsolutePath().startsWith(Environment.getExternalStorageDirectory().toString())
                || dir.getAbsolutePath().startsWith("/sdcard")
                || dir.getAbsolutePath().startsWith("/mnt/sdcard"))
                && !(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                || Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY))) {
            Environment.MEDIA_SHARED.equals(Environment.getExternalStorageState());
            // Storage is neither mounted nor mounted read-only, so the directory is reported as
            // handled, with the empty list.
            return true;
        } else {
            return false;
        }
    }

    private void bindViews(View view) {
        fileList = (RecyclerView) view.findViewById(R.id.rcl_files);
        emptyView = (TextView) view.findViewById(R.id.txt_no_result);
    }

    private void updateList() {
        // Skips the update when getActivity() is null, because it is passed to the adapter.
        if (getActivity() == null) {
            return;
        }

        // An empty result shows the no-result text and hides the list.
        if (Validator.isEmptyList(files)) {
            emptyView.setVisibility(View.VISIBLE);
            fileList.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            fileList.setVisibility(View.VISIBLE);

            // Each call makes a new layout manager and adapter instead of updating the old
            // adapter.
            fileList.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new DocumentAdapter(getActivity(), files);
            adapter.setOnDocumentClickListener(documentClickListener);
            fileList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_document, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        bindViews(view);

        // With no document, the root is "<download dir>/Courses", where the download directory
        // comes from ApplicationLoader.
        loadFiles(document == null ? new File(ApplicationLoader.getInstance()
                .getDownloadDirectory().getPath() + "/Courses") : document.getFile());
        // Must follow loadFiles, since it reads files.
        updateList();
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    public void setListener(DocumentAdapter.OnDocumentClickListener listener) {
        this.documentClickListener = listener;
    }
}
