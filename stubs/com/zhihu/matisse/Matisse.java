/*
 * Stand-in for the Matisse image picker's entry point (the library is not served). The picker's
 * own gallery screen is not rebuilt: the choice is handed to the system's content picker, started
 * from the fragment's activity, and the chosen image comes back in its result.
 */
package com.zhihu.matisse;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    private final Fragment fragment;

    private Matisse(Fragment fragment) {
        this.fragment = fragment;
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(fragment, mimeTypes);
    }

    /** The images chosen, as the picker's result carries them. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        // Only getData is read, so several images picked at once, which come in ClipData, give an
        // empty list. Matisse returns every item chosen.
        if (data != null && data.getData() != null) uris.add(data.getData());
        return uris;
    }
}
