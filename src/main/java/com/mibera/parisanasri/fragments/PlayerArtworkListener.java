/*
 * Sets a downloaded bitmap as the default artwork of MediaFragment's player view. A failed
 * download leaves the artwork unchanged, because onError is empty.
 */
package com.mibera.parisanasri.fragments;

import android.graphics.Bitmap;

class PlayerArtworkListener implements com.androidnetworking.interfaces.BitmapRequestListener {
    final MediaFragment owner;

    PlayerArtworkListener(MediaFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onResponse(Bitmap response) {
        owner.playerView.setDefaultArtwork(new android.graphics.drawable.BitmapDrawable(owner.getResources(), response));
    }

    @Override
    public void onError(com.androidnetworking.error.ANError anError) {

    }
}
