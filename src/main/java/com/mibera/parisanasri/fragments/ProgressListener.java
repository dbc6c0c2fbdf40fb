package com.mibera.parisanasri.fragments;

/**
 * Turns downloaded/total bytes into a whole percent, for example 512 of 2048 gives 25. A total of
 * 0 gives infinity or NaN before the int cast.
 */
class ProgressListener implements d.c.e_2 {
    final MediaFragment fragment;

    ProgressListener(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d.c.k progress) {
        float percent = ((float) progress.a / (float) progress.b) * 100f;
        fragment.updateProgress((int) percent);
    }
}
