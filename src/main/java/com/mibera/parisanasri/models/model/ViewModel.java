package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;
import android.widget.LinearLayout;

@Keep
public class ViewModel {
    private String title;
    private String link;
    private int viewType;
    private transient LinearLayout view;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public int getViewType() {
        return viewType;
    }

    public LinearLayout getView() {
        return view;
    }

    public void setView(LinearLayout view) {
        this.view = view;
    }
}
