/*
 * Checks the main screen's own parts for a user signed in without JobScreens: the home page's
 * slider, rows, unread badge and last message with the update screen it starts, the bottom tabs
 * and one drawer entry, and the toolbar search, typed or filled by speech recognition. The helpers
 * read whatever fragment sits in main_container and press bottom navigation children by index,
 * idling the main looper so the fragment change is applied before the assertions run.
 */
package com.mibera.parisanasri.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.StandInBackend;
import com.mibera.parisanasri.fragments.CategoryFragment;
import com.mibera.parisanasri.fragments.HomeFragment;
import com.mibera.parisanasri.fragments.SearchFragment;
import com.mibera.parisanasri.others.component.bannerslider.Slider;
import com.mibera.parisanasri.others.component.simplereycycleview.SimpleRecycleView;
import com.mibera.parisanasri.views.activities.PrimaryActivity;
import com.mibera.parisanasri.views.activities.UpdateActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    @Rule
    public StandInBackend backend = new StandInBackend();
    private PrimaryActivity primary;

    @Before
    public void signIn() throws Exception {
        // Signing in comes before the activity is built, so the activity starts for that user.
        backend.signIn("09120000001");
        primary = Robolectric.buildActivity(PrimaryActivity.class).setup().get();
    }

    /**
     * Reads main_container without idling the looper; callers idle through tab or poll inside
     * waitUntil.
     */
    private Fragment shown() {
        return primary.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /**
     * A list with no adapter yet counts as empty, so a wait can poll before data arrives.
     */
    private static int items(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private void tab(int position) {
        ViewGroup bar = primary.findViewById(R.id.bottom_navigation);
        bar.getChildAt(position).performClick();
        // Idling runs the work the click posted, including the fragment change, so shown() sees
        // the new tab's fragment.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void homeShowsSlidesRowsTheNotificationAndOffersTheUpdate() {
        View home = shown().getView();
        Slider slider = home.findViewById(R.id.slider);
        SimpleRecycleView rows = home.findViewById(R.id.rcl_view_model);
        TextView badge = primary.findViewById(R.id.notif_number_unread);
        // All three must hold at once: the slider has an adapter, the home list has two rows, and
        // the unread badge reads 1.
        StandInBackend.waitUntil(() -> slider.getAdapter() != null && items(rows.getRecyclerView()) == 2
                && "1".equals(badge.getText().toString()));
        assertEquals(2, slider.getAdapter().getItemCount());
        assertEquals("به آکادمی خوش آمدید؛ دوره رایگان طراحی را ببینید",
                ((TextView) home.findViewById(R.id.txt_last_notif)).getText().toString());
        // The update screen was started on launch; Robolectric only records that intent, which is
        // checked by its target class name.
        Intent update = shadowOf(primary).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
    }

    @Test
    public void bottomTabsAndTheDrawerOpenTheirScreens() {
        // Index 2 must open categories and index 3 home, so these indices depend on the order of
        // the bar's children.
        tab(2);
        assertTrue(shown() instanceof CategoryFragment);
        tab(3);
        assertTrue(shown() instanceof HomeFragment);

        // The menu icon opens the drawer, and its accounting entry must put AccountingFragment
        // into main_container.
        primary.findViewById(R.id.icon_menu).performClick();
        primary.findViewById(R.id.btn_acounting).performClick();
        StandInBackend.waitUntil(() -> shown() instanceof com.mibera.parisanasri.fragments.AccountingFragment);
    }

    @Test
    public void searchIsTypedOrSpokenInTheToolbar() {
        tab(0);
        assertTrue(shown() instanceof SearchFragment);
        EditText field = primary.findViewById(R.id.edt_search);
        assertEquals(View.VISIBLE, field.getVisibility());
        // Setting the text alone must trigger the search, with no submit, and the results must
        // reach two rows.
        field.setText("عکاسی");
        SimpleRecycleView results = shown().getView().findViewById(R.id.rcl_search);
        StandInBackend.waitUntil(() -> items(results.getRecyclerView()) == 2);

        primary.findViewById(R.id.img_voice).performClick();
        // The voice button starts speech recognition for a result; feeding one recognised phrase
        // back must fill the field and narrow the results to one row.
        Intent voice = shadowOf(primary).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.getAction());
        ArrayList<String> heard = new ArrayList<>();
        heard.add("طراحی");
        shadowOf(primary).receiveResult(voice, Activity.RESULT_OK, new Intent().putExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        assertEquals("طراحی", field.getText().toString());
        StandInBackend.waitUntil(() -> items(results.getRecyclerView()) == 1);

        // With checkActivities(true), Robolectric refuses to start an activity that nothing
        // resolves, so this tap finds no recogniser and the field must keep its earlier text.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        primary.findViewById(R.id.img_voice).performClick();
        assertEquals("طراحی", field.getText().toString());
    }
}
