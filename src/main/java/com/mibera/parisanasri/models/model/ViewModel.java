package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;
import android.widget.LinearLayout;

import com.mibera.parisanasri.enums.BannerType;

@Keep
public class ViewModel {
    private String title;
    private String link;
    /**
     * viewType is boxed, so a row without it leaves null.
     */
    private Integer viewType;
    /**
     * transient excludes the view from serialization. It is set only through setView.
     */
    private transient LinearLayout view;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    /**
     * The kind of home row travels as its code; a missing code gives Course.
     */
    public BannerType getViewType() {
        return BannerType.fromCode(viewType);
    }

    public LinearLayout getView() {
        return view;
    }

    public void setView(LinearLayout view) {
        this.view = view;
    }
}
