/*
 * When run, shows basketFragment through replaceFragmentWithTag with the tag BasketFragment and
 * adds it to the back stack. Unlike the other screens it goes into container_base rather than
 * main_container.
 */
package com.mibera.parisanasri.views.activities;

import com.mibera.parisanasri.R;

class PrimaryBasketFragmentRunnable implements Runnable{
    final PrimaryActivity activity;

    PrimaryBasketFragmentRunnable(PrimaryActivity mActivity){
        activity = mActivity;
    }

    @Override
    public void run() {
        activity.replaceFragmentWithTag(activity.getSupportFragmentManager(),activity.basketFragment, "BasketFragment", R.id.container_base);
    }
}
