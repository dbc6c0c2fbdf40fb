/*
 * Backs a four-tab pager in which each position maps to a fixed fragment type and a fixed tab
 * title. getItem and getPageTitle use the same position order, so reordering the tabs means
 * changing both switches together. getCount must also stay in step with the number of cases.
 */
package com.mibera.parisanasri.adapter;

import android.content.Context;

import com.mibera.parisanasri.fragments.CommercialCourseFragment;
import com.mibera.parisanasri.fragments.FreeAppsFragment;
import com.mibera.parisanasri.fragments.ProductCourseFragment;
import com.mibera.parisanasri.fragments.SeminarCourseFragment;

public class MyAppsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private Context context;

    public MyAppsPagerAdapter(android.support.v4.app.FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        switch (position) {
            case 0:
                // newInstance builds a new fragment on each call. FragmentPagerAdapter calls
                // getItem only when it has no stored fragment for that position.
                return SeminarCourseFragment.newInstance();

            case 1:
                return ProductCourseFragment.newInstance();

            case 2:
                return CommercialCourseFragment.newInstance();

            case 3:
                return FreeAppsFragment.newInstance();

            // Any position outside 0 to 3 gives null. It is only safe because getCount returns exactly
            // 4.
            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                // Tab titles are indexed in the same order as the fragments in getItem.
                return "\u0633\u0645\u06cc\u0646\u0627\u0631\u0647\u0627";
            case 1:
                return "\u0645\u062d\u0635\u0648\u0644\u0627\u062a \u0641\u06cc\u0632\u06cc\u06a9\u06cc";
            case 2:
                return "\u0628\u0631\u0646\u0627\u0645\u0647 \u0647\u0627\u06cc \u062a\u062c\u0627\u0631\u06cc";
            case 3:
                return "\u0628\u0631\u0646\u0627\u0645\u0647 \u0647\u0627\u06cc \u0631\u0627\u06cc\u06af\u0627\u0646";
        }
        // Positions outside 0 to 3 get no title.
        return null;
    }
}
