/*
 * Callback that Slider invokes with the index of the tapped slide.
 */
package com.mibera.parisanasri.others.component.bannerslider.event;

public interface OnSlideClickListener {
    void onSlideClick(int position);
}
