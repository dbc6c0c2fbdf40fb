/*
 * Orders files for FileBrowserFragment.loadFiles: directories before other files, and each group
 * by name ignoring case, so "b" sorts before "C".
 */
package com.mibera.parisanasri.fragments;

import java.io.File;
import java.util.Comparator;

class FileComparator implements Comparator<File> {

    final FileBrowserFragment fragment;

    FileComparator(FileBrowserFragment browserFragment) {
        fragment = browserFragment;
    }

    @Override
    public int compare(File f1, File f2) {
        // directories come before files
        if (f1.isDirectory() != f2.isDirectory()) {
            return f1.isDirectory() ? -1 : 1;
        }
        return f1.getName().compareToIgnoreCase(f2.getName());
    }
}
