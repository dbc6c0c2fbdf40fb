/*
 * Receives expand and collapse changes of the product description text; ProductDetailFragment
 * attaches it in bindViews and passes itself in as the held fragment.
 */
package com.mibera.parisanasri.fragments;

import android.widget.TextView;

import com.mibera.parisanasri.others.component.expandablelayout.ExpandableTextView;

class DescriptionExpandListener implements ExpandableTextView.OnExpandStateChangeListener {
    final ProductDetailFragment fragment;

    DescriptionExpandListener(ProductDetailFragment productDetailFragment) {
        this.fragment = productDetailFragment;
    }

    @Override
    public void onExpandStateChanged(TextView textView, boolean expanded) {
    }
}
