/*
 * Fragment lifecycle hook registered for PrimaryActivity. As each fragment attaches, any
 * BaseFragment receives the activity as its CourseViewCallback, while other fragments are left
 * untouched. Because of the cast, PrimaryActivity must implement CourseViewCallback, or the first
 * BaseFragment to attach throws ClassCastException.
 */
package com.mibera.parisanasri.views.activities;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mibera.parisanasri.listeners.CourseViewCallback;
import com.mibera.parisanasri.fragments.BaseFragment;

class PrimaryFragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks{
    final PrimaryActivity activity;

    PrimaryFragmentLifecycleCallbacks(PrimaryActivity mActivty){
        activity = mActivty;
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        super.onFragmentAttached(fm, f, context);

        if (f instanceof BaseFragment) {
            ((BaseFragment) f).setListener((CourseViewCallback) activity);
        }
    }
}
