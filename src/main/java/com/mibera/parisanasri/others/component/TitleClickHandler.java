/*
 * Forwards clicks on the title view to the owning ElhamEditText's listener, the same callback the
 * icon uses; with none set, clicks do nothing.
 */
package com.mibera.parisanasri.others.component;

import android.view.View;

/**
 * To handle click event of title view
 */
class TitleClickHandler implements View.OnClickListener
{
    final ElhamEditText owner;

    TitleClickHandler(ElhamEditText elhamEditText)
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
