/*
 * Forwards clicks on the icon view to the owning ElhamEditText's listener, set through
 * setIconCallback; with none set, clicks do nothing.
 */
package com.mibera.parisanasri.others.component;

import android.view.View;

/**
 * To handle click event of icon view
 */
class IconClickHandler implements View.OnClickListener
{
    final ElhamEditText owner;

    IconClickHandler(ElhamEditText elhamEditText)
    {
        this.owner = elhamEditText;
    }

    @Override
    public void onClick(View v)
    {
        if (owner.listener != null)
        {
            owner.listener.onClick();
        }
    }
}
