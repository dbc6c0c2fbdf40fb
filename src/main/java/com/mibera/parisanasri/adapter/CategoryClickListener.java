/*
 * Forwards a tap to the category adapter's listener with the Category it was built for, and
 * ignores the tap when no listener is set.
 */
package com.mibera.parisanasri.adapter;

import android.view.View;

import com.mibera.parisanasri.models.model.Category;

class CategoryClickListener implements View.OnClickListener {

	final Category category;
	final CategoryAdapter adapter;

	CategoryClickListener(CategoryAdapter adapter, Category category) {
		this.adapter = adapter;
		this.category = category;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null)
			adapter.listener.onCategoryClick(category);
	}
}
