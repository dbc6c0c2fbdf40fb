/*
 * Forwards floating action button clicks to the host's fabClickListener, which is read at click
 * time, so null means the click does nothing.
 */
package com.mibera.parisanasri.others.component.simplereycycleview;

import android.view.View;

class FabClickHandler implements View.OnClickListener {
    final SimpleRecycleView host;

    FabClickHandler(SimpleRecycleView host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (host.fabClickListener != null) {
            host.fabClickListener.onFabClick();
        }
    }
}
