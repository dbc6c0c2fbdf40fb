package com.mibera.parisanasri.fragments;

/**
 * On success the download button is hidden; on error the download icon comes back. In both cases
 * its click handler is attached again.
 */
class FragmentLifecycleListener implements d.c.c_2 {
    final MediaFragment fragment;

    FragmentLifecycleListener(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.downloadButton.setOnClickListener(fragment);
        fragment.hideDownloadButton();
    }

    @Override
    public void a(d.c.a_2 error) {
        fragment.downloadButton.setOnClickListener(fragment);
        fragment.showDownloadIcon();
    }
}
