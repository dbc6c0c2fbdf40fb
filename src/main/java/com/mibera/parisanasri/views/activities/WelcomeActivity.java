/*
 * Onboarding slider. onCreate binds the views and requests the welcome list, and WelcomeCallback
 * receives the WelcomeResponse. showWelcomeSlides is how code in this package delivers a list to
 * showSlides, which turns each item's image path into a full URL for the banner adapter. The next
 * button moves forward one slide. On the last slide, or when no adapter has been set yet, it opens
 * PrimaryActivity and finishes.
 */
package com.mibera.parisanasri.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.mibera.parisanasri.R;
import com.mibera.parisanasri.adapter.StringBannerAdapter;
import com.mibera.parisanasri.models.model.Welcome;
import com.mibera.parisanasri.models.model.WelcomeResponse;
import com.mibera.parisanasri.others.component.bannerslider.Slider;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.Validator;

import java.util.ArrayList;

public class WelcomeActivity extends BaseActivity implements View.OnClickListener {

  private Slider slider;
  TextView titleText;
  TextView descriptionText;
  ArrayList<Welcome> welcomes;
  private ViewGroup nextButton;
  private TextView webText;
  private String url;

  // Static entry point for showSlides from outside this class
  static void showWelcomeSlides(WelcomeActivity activity, ArrayList list) {
    // The raw list is passed on unchecked, so each element must be a Welcome or the loop in
    // showSlides throws ClassCastException.
    activity.showSlides(list);
  }

  /**
   * An empty list (as judged by Validator.isEmptyList) returns early and keeps the previous slides
   * and welcomes. Otherwise, for example, two items with images a.jpg and b.jpg become two URLs
   * with those paths appended to the site base, and the slider gets a two-item adapter.
   */
  private void showSlides(ArrayList<Welcome> welcomes) {
    if (Validator.isEmptyList(welcomes)) return;
    this.welcomes = welcomes;
    ArrayList<String> urls = new ArrayList<>();
    for (Welcome w : welcomes) {
      urls.add(String.format("https://academy.example/%1$s", w.getImage()));
    }
    slider.setAdapter(new StringBannerAdapter(this, urls));
  }

  private void loadWelcomes() {
    Logger.log(String.format("https://academy.example/%1$s", "api/welcome"));
    AndroidNetworking.get(String.format("https://academy.example/%1$s", "api/welcome"))
        .setTag("WELCOME")
        .setPriority(Priority.MEDIUM)
        .build()
        .getAsObject(WelcomeResponse.class, new WelcomeCallback(this));
  }

  private void bindViews() {
    slider = (Slider) findViewById(R.id.slider);
    webText = (TextView) findViewById(R.id.txt_web);
    nextButton = (ViewGroup) findViewById(R.id.btn_next);
    descriptionText = (TextView) findViewById(R.id.txt_description);
    titleText = (TextView) findViewById(R.id.txt_title);
    webText.setOnClickListener(this);
    nextButton.setOnClickListener(this);
    slider.setIndicatorStyle(0);
    slider.setAnimateIndicators(true);
    // Slide changes are reported to WelcomeSliderListener, which is given this activity.
    slider.setSlideChangeListener(new WelcomeSliderListener(this));
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_next:
        // With three slides, positions 0 and 1 advance. At position 2 (equal to 3 - 1), or with no
        // adapter yet, the screen moves on to PrimaryActivity.
        if (slider.getAdapter() != null
            && slider.selectedSlidePosition < (slider.getAdapter().getItemCount() - 1)) {
          slider.setSelectedSlide(slider.selectedSlidePosition + 1);
        } else {
          startActivity(new Intent(WelcomeActivity.this, PrimaryActivity.class));
          finish();
        }
        break;
      case R.id.txt_web:
        url = "http://academy.example";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_welcome);
    bindViews();
    // Runs after bindViews, so the slider already exists when the response arrives.
    loadWelcomes();
  }
}
