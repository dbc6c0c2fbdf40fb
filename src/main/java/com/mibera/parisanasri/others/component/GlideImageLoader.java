package com.mibera.parisanasri.others.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import d.b.a.m;
import d.b.a.o;

/**
 * To load images into image views
 */
public class GlideImageLoader implements d.e.a.a.a_2 {
    /**
     * The first pair of loaders load with a fixed size at HIGH priority; the second pair load a
     * square of side resize with a placeholder.
     */
    @Override
    public void a(Context context, int resizeX, int resizeY, ImageView imgView, Uri uri) {
        d.b.a.f_2 requestBuilder = m.b(context).a(uri);
        requestBuilder.a_7(resizeX, resizeY);
        requestBuilder.a_11(o.HIGH);
        requestBuilder.e();
        requestBuilder.a(imgView);
    }

    @Override
    public void a(Context context, int resize, Drawable placeholder, ImageView imgView, Uri uri) {
        // The f() call changes the request type before it is sized.
        d.b.a.b_2 requestBuilder = m.b(context).a(uri).f();
        requestBuilder.a_6(resize, resize);
        requestBuilder.a_7(placeholder);
        requestBuilder.c();
        requestBuilder.a(imgView);
    }

    @Override
    public void b(Context context, int resizeX, int resizeY, ImageView imgView, Uri uri) {
        // The g() call changes the request type before it is sized.
        d.b.a.l<Uri> requestBuilder = m.b(context).a(uri).g();
        requestBuilder.a_6(resizeX, resizeY);
        requestBuilder.a_11(o.HIGH);
        requestBuilder.c();
        requestBuilder.a(imgView);
    }

    @Override
    public void b(Context context, int resize, Drawable placeholder, ImageView imgView, Uri uri) {
        d.b.a.l<Uri> requestBuilder = m.b(context).a(uri).g();
        requestBuilder.a_6(resize, resize);
        requestBuilder.a_7(placeholder);
        requestBuilder.c();
        requestBuilder.a(imgView);
    }
}
