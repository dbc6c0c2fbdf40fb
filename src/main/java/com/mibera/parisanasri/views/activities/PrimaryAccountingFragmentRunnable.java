package com.mibera.parisanasri.views.activities;

import com.mibera.parisanasri.R;

/**
 * Puts the accounting fragment into main_container under the tag "AccountingFragment", adding it
 * to the back stack.
 */
class PrimaryAccountingFragmentRunnable implements Runnable {
    final PrimaryActivity activity;

    PrimaryAccountingFragmentRunnable(PrimaryActivity mActivity) {
        activity = mActivity;
    }

    /**
     * Uses the one accountingFragment held by the activity, so every run shows that same instance.
     */
    @Override
    public void run() {
        activity.replaceFragmentWithTag(activity.getSupportFragmentManager(), activity.accountingFragment, "AccountingFragment", R.id.main_container);
    }
}
