/*
 * Matisse image engine that loads picker images and thumbnails through Glide. Each method builds
 * one request from the URI and applies a size, a priority or placeholder, and a crop mode. It then
 * starts the request with into, which stays the last call. Full static images are fit inside the
 * resize box, while GIFs and thumbnails are center-cropped.
 */
package com.mibera.parisanasri.others.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

/**
 * To load images into image views
 */
public class GlideImageLoader implements com.zhihu.matisse.engine.ImageEngine {
    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imgView, Uri uri) {
        // Static images are scaled to fit within resizeX by resizeY without cropping, and they
        // load at high priority.
        DrawableTypeRequest requestBuilder = Glide.with(context).load(uri);
        requestBuilder.override(resizeX, resizeY);
        requestBuilder.priority(Priority.HIGH);
        requestBuilder.fitCenter();
        requestBuilder.into(imgView);
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imgView, Uri uri) {
        // The asBitmap() call changes the request type before it is sized.
        BitmapTypeRequest requestBuilder = Glide.with(context).load(uri).asBitmap();
        // Thumbnails are square: both sides use resize, and the placeholder is shown until the
        // bitmap arrives.
        requestBuilder.override(resize, resize);
        requestBuilder.placeholder(placeholder);
        requestBuilder.centerCrop();
        requestBuilder.into(imgView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imgView, Uri uri) {
        // The asGif() call changes the request type before it is sized.
        GifTypeRequest<Uri> requestBuilder = Glide.with(context).load(uri).asGif();
        requestBuilder.override(resizeX, resizeY);
        requestBuilder.priority(Priority.HIGH);
        requestBuilder.centerCrop();
        requestBuilder.into(imgView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imgView, Uri uri) {
        // This works like the bitmap thumbnail, but the request stays a GIF request.
        GifTypeRequest<Uri> requestBuilder = Glide.with(context).load(uri).asGif();
        requestBuilder.override(resize, resize);
        requestBuilder.placeholder(placeholder);
        requestBuilder.centerCrop();
        requestBuilder.into(imgView);
    }
}
