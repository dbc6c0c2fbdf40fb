/*
 * Callback that Slider invokes with the index of the newly selected slide.
 */
package com.mibera.parisanasri.others.component.bannerslider.event;

public interface OnSlideChangeListener {
    void onSlideChange(int position);
}
