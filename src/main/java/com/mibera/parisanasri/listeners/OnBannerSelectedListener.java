/*
 * Receives the Banner that was selected.
 */
package com.mibera.parisanasri.listeners;

import com.mibera.parisanasri.models.model.Banner;

public interface OnBannerSelectedListener {
    void onBannerSelected(Banner banner);
}
