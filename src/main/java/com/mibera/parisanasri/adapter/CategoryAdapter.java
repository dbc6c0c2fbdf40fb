/*
 * Shows categories in a RecyclerView, one inflated row per category with its name and thumbnail,
 * and passes row taps on to a single registered listener. The adapter keeps the caller's list by
 * reference and returns 0 items when that list is null. Each bind starts a fresh image request for
 * the row and attaches a new click listener that carries the adapter and the bound category. The
 * listener field is package-visible, so classes in the same package can read it when a tap
 * happens.
 */
package com.mibera.parisanasri.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Category;
import com.mibera.parisanasri.others.component.ImageRequestBuilder;
import com.mibera.parisanasri.others.tools.Validator;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
  private ArrayList<Category> categories;
  private Context context;
  /**
   * Null until setOnCategoryClickListener is called.
   */
  CategoryAdapter.OnCategoryClickListener listener;
  @Override
  public int getItemCount() {
    return (categories != null) ? categories.size() : 0;
  }

  /**
   * Returns this so the setter can be chained straight after the constructor.
   */
  public CategoryAdapter setOnCategoryClickListener(CategoryAdapter.OnCategoryClickListener listener) {
    this.listener = listener;
    return this;
  }

  public CategoryAdapter(Context context, ArrayList<Category> categories) {
    this.categories = categories;
    this.context = context;
  }

  @Override
  public void onBindViewHolder(CategoryAdapter.CategoryViewHolder holder, int position) {
    // Returns early when the list is empty or absent, which leaves the row's views as they were.
    if (Validator.isEmptyList(categories)) return;

    Category category = categories.get(position);

    holder.name.setText(category.getName());
    ImageRequestBuilder imgLoad = new ImageRequestBuilder(context);
    imgLoad.setUrl(category.getThumbnailUrl());
    imgLoad.setTarget(holder.image);
    imgLoad.load();
    // For ids "5" and "4", a fixed mipmap icon is put on the row image after the thumbnail request
    // has been started; rows with other ids get only the requested thumbnail.
    if(category.getId().equals("5"))
      holder.image.setImageResource(R.mipmap.ic_seminar);
    if(category.getId().equals("4"))
      holder.image.setImageResource(R.mipmap.ic_product);
    // A new listener is made on every bind, so a recycled row reports the category it now shows
    // rather than the one it showed before.
    holder.root.setOnClickListener(new CategoryClickListener(this, category));
  }

  @Override
  public CategoryAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater
        .from(context)
        .inflate(R.layout.adapter_categories, parent, false);
    return new CategoryViewHolder(view);
  }

  public class CategoryViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView name;
    public ViewGroup root;

    public CategoryViewHolder(View itemView) {
      super(itemView);
      image = (ImageView) itemView.findViewById(R.id.img_categories);
      name = (TextView) itemView.findViewById(R.id.txt_categories_name);
      root = (ViewGroup) itemView.findViewById(R.id.root);
    }
  }

  public interface OnCategoryClickListener {
    void onCategoryClick(Category category);
  }
}
