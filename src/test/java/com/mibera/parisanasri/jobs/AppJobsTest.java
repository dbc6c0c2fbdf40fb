/*
 * Runs the app's other user flows for one signed-in user: comments and replies on an episode, the
 * settings, about and downloaded-apps screens, logout, deep links, the update download and the
 * offline fallback. As in AccountJobsTest, it taps real views and then polls the screen or the
 * backend with waitUntil, because replies arrive asynchronously. Storage permissions are granted
 * in setup so that file-based flows, such as the update download, are not stopped by a permission
 * request.
 */
package com.mibera.parisanasri.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mibera.parisanasri.ApplicationLoader;
import com.mibera.parisanasri.R;
import com.mibera.parisanasri.StandInBackend;
import com.mibera.parisanasri.fragments.AboutUsFragment;
import com.mibera.parisanasri.fragments.CommentFragment;
import com.mibera.parisanasri.fragments.CourseDetailFragment;
import com.mibera.parisanasri.fragments.CourseFragment;
import com.mibera.parisanasri.fragments.EpisodeDetailFragment;
import com.mibera.parisanasri.fragments.FreeAppsFragment;
import com.mibera.parisanasri.fragments.MyAppsFragment;
import com.mibera.parisanasri.fragments.MyCommentFragment;
import com.mibera.parisanasri.fragments.ProfileFragment;
import com.mibera.parisanasri.fragments.SessionListFragment;
import com.mibera.parisanasri.fragments.SettingFragment;
import com.mibera.parisanasri.models.model.Settings;
import com.mibera.parisanasri.others.tools.PreferenceStore;
import com.mibera.parisanasri.others.tools.UserSession;
import com.mibera.parisanasri.views.activities.PrimaryActivity;
import com.mibera.parisanasri.views.activities.UpdateActivity;

import ir.calnorio.progressbutton.ProgressButton;
import ir.calnorio.progressbutton.ProgressState;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    @Rule
    public StandInBackend backend = new StandInBackend();
    private JobScreens app;

    @Before
    public void signIn() throws Exception {
        app = new JobScreens(backend, "09120000006");
        org.robolectric.Shadows.shadowOf(ApplicationLoader.getInstance()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Opens the side menu, taps one entry, and returns the view of screen once it fills
     * main_container.
     */
    private View drawer(int button, Class<? extends Fragment> screen) {
        app.primary.findViewById(R.id.icon_menu).performClick();
        app.primary.findViewById(button).performClick();
        return app.await(R.id.main_container, screen);
    }

    /** Course 1's page, then its first episode's page from the episodes tab. */
    private Fragment episodePage() {
        // Course 1 opens in container_base. Its nested SessionListFragment lists episodes, and the
        // first row's play button replaces the page with EpisodeDetailFragment.
        app.primary.replaceFragmentWithTag(app.primary.getSupportFragmentManager(), CourseDetailFragment.newInstance(1), "DetailCourseFragment", R.id.container_base);
        app.await(R.id.container_base, CourseDetailFragment.class);
        RecyclerView episodes = JobScreens.list(ShopJobsTest.child(app.in(R.id.container_base), SessionListFragment.class).getView(), R.id.rcl_course_session);
        JobScreens.tapRow(episodes, 0, R.id.btn_play);
        app.await(R.id.container_base, EpisodeDetailFragment.class);
        // Returns the fragment now in container_base, so callers can find its nested
        // CommentFragment.
        return app.in(R.id.container_base);
    }

    @Test
    public void commentsAndRepliesAreSentAndListedAsMine() throws Exception {
        View comments = ShopJobsTest.child(episodePage(), CommentFragment.class).getView();
        // Sending an empty comment must only show a toast asking for text.
        comments.findViewById(R.id.btn_send).performClick();
        assertEquals("نظر خود را وارد کنید", ShadowToast.getTextOfLatestToast());
        ((EditText) comments.findViewById(R.id.edt_comment)).setText("دوره خوبی بود");
        comments.findViewById(R.id.btn_send).performClick();
        // While sending, the button gives way to a progress view. Both views returning to normal
        // marks the request as done.
        StandInBackend.waitUntil(() -> comments.findViewById(R.id.btn_send).getVisibility() == View.VISIBLE
                && comments.findViewById(R.id.prg_send_comment).getVisibility() == View.GONE);

        // The episode page is opened again so its comment list reloads with the new comment in row
        // 0.
        View again = ShopJobsTest.child(episodePage(), CommentFragment.class).getView();
        RecyclerView list = JobScreens.list(again, R.id.rcl_course_comment);
        // Tapping reply on row 0 makes the next send a reply; the poll waits until the server
        // lists one reply under the user's first comment.
        JobScreens.tapRow(list, 0, R.id.btn_reply);
        ((EditText) again.findViewById(R.id.edt_comment)).setText("ممنون");
        again.findViewById(R.id.btn_send).performClick();
        StandInBackend.waitUntil(() -> {
            try {
                JsonObject mine = backend.callAs(app.user, "api/user/myComment");
                return mine.getAsJsonArray("comments").get(0).getAsJsonObject().getAsJsonArray("reply").size() == 1;
            } catch (Exception e) {
                return false;
            }
        });
        // The send state must reset before the next send. The third text then posts as a new
        // comment, so the user ends with two top-level comments.
        StandInBackend.waitUntil(() -> again.findViewById(R.id.btn_send).getVisibility() == View.VISIBLE
                && again.findViewById(R.id.prg_send_comment).getVisibility() == View.GONE);
        ((EditText) again.findViewById(R.id.edt_comment)).setText("جلسه بعد کی است؟");
        again.findViewById(R.id.btn_send).performClick();
        StandInBackend.waitUntil(() -> {
            try {
                return backend.callAs(app.user, "api/user/myComment").getAsJsonArray("comments").size() == 2;
            } catch (Exception e) {
                return false;
            }
        });

        app.tab(1);
        // The profile tab's my-comments screen must list both comments.
        app.await(R.id.main_container, ProfileFragment.class).findViewById(R.id.btn_my_comments).performClick();
        RecyclerView mine = JobScreens.list(app.await(R.id.main_container, MyCommentFragment.class), R.id.rcl_my_comment);
        StandInBackend.waitUntil(() -> JobScreens.items(mine) == 2);
    }

    @Test
    public void settingsAboutAndMyAppsScreens() throws Exception {
        View settings = drawer(R.id.btn_setting, SettingFragment.class);
        // Tapping the news row must tick its checkbox and store newsletter as 1 in the saved
        // settings.
        settings.findViewById(R.id.btn_news).performClick();
        assertTrue(((CheckBox) settings.findViewById(R.id.chk_news)).isChecked());
        assertEquals(1, PreferenceStore.get("settings", Settings.class).getNewsletter());

        View about = drawer(R.id.btn_about_us, AboutUsFragment.class);
        TextView text = about.findViewById(R.id.txt_about_us);
        // The about text comes from the server, so the test waits for any text before comparing
        // it.
        StandInBackend.waitUntil(() -> text.getText().length() > 0);
        assertEquals("آکادمی آنلاین آموزش هنر و زبان", text.getText().toString());

        // The downloads entry opens MyAppsFragment, whose free-apps child must list two apps.
        drawer(R.id.btn_my_dl, MyAppsFragment.class);
        View free = ShopJobsTest.child(app.in(R.id.main_container), FreeAppsFragment.class).getView();
        RecyclerView list = JobScreens.list(free, R.id.rcl_free_app);
        StandInBackend.waitUntil(() -> JobScreens.items(list) == 2);
    }

    @Test
    public void logoutEndsTheSession() {
        app.primary.findViewById(R.id.icon_menu).performClick();
        app.primary.findViewById(R.id.btn_logout).performClick();
        // Logout first shows a confirmation dialog. OK must end the session and finish the
        // activity.
        StandInBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertTrue(app.primary.isFinishing());
    }

    @Test
    public void deepLinksOpenACourseOrACategory() {
        // Each deep link starts its own PrimaryActivity, and idling the main looper lets posted
        // fragment transactions run before the check. A course link opens the course page in
        // container_base, a category link opens the course list in main_container, and a bare host
        // shows the home screen.
        PrimaryActivity course = Robolectric.buildActivity(PrimaryActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://academy.example/course/1-photography"))).setup().get();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(course.getSupportFragmentManager().findFragmentById(R.id.container_base) instanceof CourseDetailFragment);
        PrimaryActivity category = Robolectric.buildActivity(PrimaryActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://academy.example/category/2-photography"))).setup().get();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(category.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof CourseFragment);
        PrimaryActivity bare = Robolectric.buildActivity(PrimaryActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://academy.example/"))).setup().get();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(bare.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof com.mibera.parisanasri.fragments.HomeFragment);
    }

    @Test
    public void theOfferedUpdateDownloadsWithPauseAndResume() {
        // Setup starts other activities as well, so started intents are taken in order until one
        // targets UpdateActivity. Each pass first waits for an intent to be there.
        Intent offer = null;
        for (Intent next; offer == null; ) {
            StandInBackend.waitUntil(() -> org.robolectric.Shadows.shadowOf(app.primary).peekNextStartedActivity() != null);
            next = org.robolectric.Shadows.shadowOf(app.primary).getNextStartedActivity();
            if (UpdateActivity.class.getName().equals(next.getComponent().getClassName())) offer = next;
        }
        // Robolectric only records activity starts, so UpdateActivity is built here from the
        // offered intent.
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, offer).setup().get();
        ProgressButton button = update.findViewById(R.id.btn_update);
        // One button drives the whole download: the first tap starts it, the second pauses it, and
        // the third resumes it to completion.
        button.performClick();
        StandInBackend.waitUntil(() -> button.getState() == ProgressState.Progress);
        button.performClick();
        StandInBackend.waitUntil(() -> button.getState() == ProgressState.Pause);
        button.performClick();
        StandInBackend.waitUntil(() -> button.getState() == ProgressState.Complete);
        // The saved file must be 64 * 1024 = 65536 bytes long.
        assertEquals(64 * 1024, new File(ApplicationLoader.getInstance().getDownloadDirectory(), "courseapp.apk").length());
    }

    @Test
    public void lostConnectivityOffersTheDownloadedFiles() {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) app.primary.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // With no active network, the connectivity broadcast must show a dialog. OK must start
        // MyCourseActivity, skipping any earlier starts, and finish this activity.
        org.robolectric.Shadows.shadowOf(manager).setActiveNetworkInfo(null);
        app.primary.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        StandInBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Intent next;
        do next = org.robolectric.Shadows.shadowOf(app.primary).getNextStartedActivity();
        while (!com.mibera.parisanasri.views.activities.MyCourseActivity.class.getName().equals(next.getComponent().getClassName()));
        assertTrue(app.primary.isFinishing());
    }
}
