package com.mibera.parisanasri.others.component;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.others.component.bannerslider.Slider;
import com.mibera.parisanasri.others.component.bannerslider.adapter.BannerSliderAdapter;
import com.mibera.parisanasri.others.component.bannerslider.event.OnSlideChangeListener;
import com.mibera.parisanasri.others.component.bannerslider.viewholder.BannerSlideHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void elhamEditTextReadsItsAttributesAndShowsAnError() {
        activity.setTheme(R.style.AppTheme);
        ElhamEditText edit = new ElhamEditText(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.eet_hint, "کد")
                .addAttribute(R.attr.eet_title, "موبایل")
                .build());
        assertEquals("کد", edit.getEditText().getHint().toString());
        TextView error = edit.findViewById(R.id.txt_error);
        assertEquals(View.INVISIBLE, error.getVisibility());

        edit.setError("کد را وارد کنید", false, false);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("کد را وارد کنید", error.getText().toString());
    }

    @Test
    public void sliderPagesToTheSelectedSlideAndReportsIt() {
        Slider slider = new Slider(activity);
        activity.setContentView(slider);
        final ArrayList<Integer> changes = new ArrayList<>();
        slider.setSlideChangeListener(new OnSlideChangeListener() {
            @Override
            public void onSlideChange(int position) {
                changes.add(position);
            }
        });
        slider.setAdapter(new BannerSliderAdapter() {
            @Override
            public int getItemCount() {
                return 3;
            }

            @Override
            public void onBindImageSlide(int position, BannerSlideHolder holder) {
            }
        });
        slider.setSelectedSlide(2);
        assertEquals(2, slider.selectedSlidePosition);
        assertEquals(Integer.valueOf(2), changes.get(changes.size() - 1));
    }
}
