/*
 * Builds the app's custom views directly inside a bare Robolectric activity. Attributes are given
 * as a built attribute set, as layout inflation would supply them, and each test checks what the
 * view shows afterwards. The list and slider tests drive adapters and listeners by hand, because
 * no layout pass creates their rows or pages.
 */
package com.mibera.parisanasri.others.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.others.component.simplereycycleview.ListItem;
import com.mibera.parisanasri.others.component.simplereycycleview.SimpleItemAdapter;
import com.mibera.parisanasri.others.component.simplereycycleview.SimpleRecycleView;
import com.mibera.parisanasri.others.tools.DimensionUtils;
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

    /**
     * A field initializer, so each test method gets a fresh activity along with its new test
     * instance.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void elhamEditTextReadsItsAttributesAndShowsAnError() {
        // The theme is applied before the view is constructed, so the view is built under the app
        // theme rather than the bare activity's default.
        activity.setTheme(R.style.AppTheme);
        ElhamEditText edit = new ElhamEditText(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.eet_hint, "کد")
                .addAttribute(R.attr.eet_title, "موبایل")
                .addAttribute(R.attr.eet_message, "کد پنج رقمی است")
                .addAttribute(R.attr.eet_maxLines, "3")
                .build());
        assertEquals("کد", edit.getEditText().getHint().toString());
        TextView message = edit.findViewById(R.id.txt_message);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("کد پنج رقمی است", message.getText().toString());
        assertEquals(3, edit.getEditText().getMaxLines());
        TextView error = edit.findViewById(R.id.txt_error);
        // Before any error the error row is INVISIBLE, which keeps its space in the layout, rather
        // than GONE.
        assertEquals(View.INVISIBLE, error.getVisibility());

        edit.setError("کد را وارد کنید", false, false);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("کد را وارد کنید", error.getText().toString());
    }

    @Test
    public void materialEditTextKeepsTheMaxLinesOfItsLayout() {
        MaterialEditText edit = new MaterialEditText(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.met_maxLines, "3")
                .build());
        assertEquals(3, edit.getEditText().getMaxLines());
    }

    @Test
    public void cellsShowTheFontTheyAreGiven() {
        // assertSame requires the very same Typeface object. setFont("irsans_m") must therefore
        // resolve to this asset path, and DimensionUtils must hand back its existing object rather
        // than a new one.
        Typeface medium = DimensionUtils.getTypeface("fonts/irsans_m.ttf");
        ButtonCell button = new ButtonCell(activity);
        button.setFont("irsans_m");
        assertSame(medium, button.getTypeface());
        EditTextCell field = new EditTextCell(activity);
        field.setFont("irsans_m");
        assertSame(medium, field.getTypeface());
    }

    @Test
    public void aSimpleListShowsItsHeaderAgainAndReportsTheTappedRow() {
        SimpleRecycleView list = new SimpleRecycleView(activity);
        list.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(activity));
        TextView header = new TextView(activity);
        list.setHeader(header);
        // The empty list is set first, so the later assertion checks that the header's container
        // is shown again once rows arrive.
        list.setArrayList(new ArrayList<>());
        ArrayList<ListItem> items = new ArrayList<>();
        items.add(new ListItem());
        // A one-element array serves as a mutable holder, because the lambda can only capture
        // effectively final locals.
        ListItem[] tapped = new ListItem[1];
        list.setItemClickListener((item, holder) -> tapped[0] = item);
        list.setArrayList(items);
        assertEquals(View.VISIBLE, ((View) header.getParent()).getVisibility());
        SimpleItemAdapter adapter = (SimpleItemAdapter) list.getRecyclerView().getAdapter();
        // No layout pass runs here, so the row is created and bound by hand (view type 0, position
        // 0) before its root is clicked.
        SimpleItemAdapter.ItemViewHolder row = adapter.onCreateViewHolder(list.getRecyclerView(), 0);
        adapter.onBindViewHolder(row, 0);
        row.root.performClick();
        assertSame(items.get(0), tapped[0]);
    }

    @Test
    public void sliderPagesToTheSelectedSlideAndReportsIt() {
        Slider slider = new Slider(activity);
        // Attaching the slider to the activity gives it a window before any slides are set.
        activity.setContentView(slider);
        final ArrayList<Integer> changes = new ArrayList<>();
        // The listener is set before the adapter, so any report made while the adapter is set is
        // recorded too. That is why only the last recorded position is checked.
        slider.setSlideChangeListener(new OnSlideChangeListener() {
            @Override
            public void onSlideChange(int position) {
                changes.add(position);
            }
        });
        // Three slides with an empty bind step are enough for paging, since no image is needed.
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
