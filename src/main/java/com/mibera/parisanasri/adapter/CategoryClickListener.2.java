package com.mibera.parisanasri.adapter;

import android.view.View;

import com.mibera.parisanasri.models.model.Category;

/**
 * Forwards a row click to the adapter's listener with the category bound to that row.
 */
class CategoryClickListener implements View.OnClickListener{

  final CategoryAdapter adapter;
  final Category category;

  CategoryClickListener(CategoryAdapter adapter, Category category) {
    this.adapter = adapter;
    this.category = category;
  }

  @Override
  public void onClick(View v) {
    // Read at click time, so a listener set after binding still receives clicks.
    if (adapter.listener != null) {
      adapter.listener.onCategoryClick(category);
    }
  }
}
