package com.mibera.parisanasri.others.component.bannerslider.event;

/**
 * A slide click listener for banner slides; the slider calls onSlideClick with the slide's position.
 */
public interface BannerSlideClickListener extends OnSlideClickListener {
}
