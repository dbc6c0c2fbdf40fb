/*
 * Feeds a list of image URL strings to the banner slider and binds each slide directly from the
 * string at its position. The count is zero whenever Validator.isEmptyList flags the list.
 */
package com.mibera.parisanasri.adapter;

import android.content.Context;

import com.mibera.parisanasri.others.component.bannerslider.adapter.BannerSliderAdapter;
import com.mibera.parisanasri.others.component.bannerslider.viewholder.BannerSlideHolder;
import com.mibera.parisanasri.others.tools.Validator;

import java.util.ArrayList;

public class StringBannerAdapter extends BannerSliderAdapter {

	private final Context context;
	private final ArrayList<String> imageUrls;

	public StringBannerAdapter(Context context, ArrayList<String> imageUrls) {
		this.context = context;
		this.imageUrls = imageUrls;
	}

	@Override
	public int getItemCount() {
		return Validator.isEmptyList(imageUrls) ? 0 : imageUrls.size();
	}

	@Override
	public void onBindImageSlide(int position, BannerSlideHolder holder) {
		if (Validator.isEmptyList(imageUrls)) return;

		// The string is handed to the holder unchanged.
		holder.bindImageSlide(imageUrls.get(position));
	}
}
