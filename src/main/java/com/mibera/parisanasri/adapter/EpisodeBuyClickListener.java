/*
 * Forwards a tap to onBuyClick of the listener held by EpisodeAdapter, passing the Episode
 * captured when this object was made. The listener is read at tap time, and the call is skipped
 * while it is null.
 */
package com.mibera.parisanasri.adapter;

import android.view.View;

import com.mibera.parisanasri.models.model.Episode;

class EpisodeBuyClickListener implements View.OnClickListener {

    final EpisodeAdapter adapter;
    final Episode episode;
    EpisodeBuyClickListener(EpisodeAdapter adapter, Episode episode) {
        this.adapter = adapter;
        this.episode = episode;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onBuyClick(episode);
        }
    }
}
