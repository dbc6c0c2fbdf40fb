/*
 * Builds and starts a Glide load of a URL into an ImageView. Callers set the target and url, then
 * call load. Placeholder and error drawables are added only when their ids are non-null.
 */
package com.mibera.parisanasri.others.component;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class ImageRequestBuilder {
    private Integer errorResId;
    private Gson gson;
    private Integer placeholderResId;
    private String url;

    public ImageRequestBuilder(Context context) {
        scaleType = ImageView.ScaleType.CENTER;
        this.context = context;
        gson = new GsonBuilder().create();
    }

    private Context context;

    private void loadUrl(String url) {
        DrawableTypeRequest requestBuilder = Glide.with(context).load(url);

        if (placeholderResId != null)
            requestBuilder.placeholder(placeholderResId);
        if (errorResId != null)
            requestBuilder.error(errorResId);

        // The default scale type CENTER matches neither case, so no crop or fit call is added.
        switch (scaleType) {
            case CENTER_CROP:
                requestBuilder.centerCrop();
                break;
            case FIT_CENTER:
                requestBuilder.fitCenter();
                break;
        }

        requestBuilder.dontAnimate();
        requestBuilder.into(target);
    }

    private ImageView.ScaleType scaleType;
    public ImageRequestBuilder setTarget(
            ImageView target) {
        this.target = target;
        return this;
    }

    private ImageView target;

    public ImageRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Does nothing without a context. Any exception from building or starting the request is
     * printed and not rethrown.
     */
    public void load() {
        if (context == null) {
            return;
        }

        try {
            // Loads the url stored by setUrl.
            loadUrl(url);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
