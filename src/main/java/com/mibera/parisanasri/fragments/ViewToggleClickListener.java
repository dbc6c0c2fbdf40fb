/*
 * On click, hides the owner binding's info panel and shows its root view.
 */
package com.mibera.parisanasri.fragments;

import android.view.View;

class ViewToggleClickListener implements View.OnClickListener {

    final SaveResultCallback owner;

    ViewToggleClickListener(SaveResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.binding.infoPanel.setVisibility(View.GONE);
        owner.binding.rootView.setVisibility(View.VISIBLE);
    }
}
