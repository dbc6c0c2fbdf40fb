package com.mibera.parisanasri.fragments;

import android.graphics.Bitmap;

/**
 * Sets the downloaded bitmap as the player's default artwork. Errors are ignored.
 */
class PlayerArtworkListener implements d.a.f.b_2 {
    final MediaFragment owner;

    PlayerArtworkListener(MediaFragment owner) {
        this.owner = owner;
    }


    @Override
    public void a(Bitmap response) {
        owner.playerView.setDefaultArtwork(response);
    }

    @Override
    public void a(d.a.d.a_2 anError) {

    }
}
