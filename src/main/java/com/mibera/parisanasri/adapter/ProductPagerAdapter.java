/*
 * Supplies a fixed pair of tabs for a product screen: comments for the product id at position 0,
 * and the product's properties built from its fields at position 1. The count is always 2, so the
 * null returns after each switch are reached only for positions outside that range.
 */
package com.mibera.parisanasri.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mibera.parisanasri.fragments.CommentFragment;
import com.mibera.parisanasri.fragments.ProductPropertiesFragment;
import com.mibera.parisanasri.models.model.Comment;
import com.mibera.parisanasri.models.model.Fields;

import java.util.ArrayList;

public class ProductPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
  private Context context;
  private ArrayList<Comment> comments;
  private String productId;
  private Fields productFields;

  public ProductPagerAdapter(FragmentManager supportFragmentManager, Context context,
                             ArrayList<Comment> comments, String productId,
                             Fields productFields) {
    super(supportFragmentManager);
    this.context = context;
    this.comments = comments;
    this.productId = productId;
    this.productFields = productFields;
  }

  @Override
  public int getCount() {
    // Both tabs are shown even when the comments or fields are empty; each fragment gets whatever
    // was passed to the constructor.
    return 2;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    switch (position) {
      case 0:
        return "نظرات این دوره";
      case 1:
        return "مشخصات کلی محصول";
    }
    return null;
  }

  @Override
  public Fragment getItem(int position) {
    switch (position) {
      case 0:
        return CommentFragment.newInstance(comments, productId);
      case 1:
        return ProductPropertiesFragment.newInstance(productFields);
    }
    return null;
  }
}
