/*
 * Follows a signed-in learner from a course's episode list into an episode page, then downloads
 * its attachments and shares one from the downloads screen, and plays its video in the page, the
 * mini player, a notification and a full-screen activity. openEpisode is the common start of both
 * tests, and ShopJobsTest.child reaches the fragments nested inside the episode page. Storage
 * permissions are granted in signIn before anything is downloaded, and the PlaybackManager
 * singleton's player is released in the @After method.
 */
package com.mibera.parisanasri.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.mibera.parisanasri.ApplicationLoader;
import com.mibera.parisanasri.R;
import com.mibera.parisanasri.StandInBackend;
import com.mibera.parisanasri.fragments.AttachmentFragment;
import com.mibera.parisanasri.fragments.CourseDetailFragment;
import com.mibera.parisanasri.fragments.EpisodeDetailFragment;
import com.mibera.parisanasri.fragments.MediaFragment;
import com.mibera.parisanasri.fragments.MediaSliderFragment;
import com.mibera.parisanasri.playback.PlaybackManager;
import com.mibera.parisanasri.views.activities.FullScreenPlayerActivity;
import com.mibera.parisanasri.fragments.SessionListFragment;
import com.mibera.parisanasri.views.activities.MyCourseActivity;

import ir.calnorio.progressbutton.ProgressButton;
import ir.calnorio.progressbutton.ProgressState;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LearningJobsTest {

    @Rule
    public StandInBackend backend = new StandInBackend();
    private JobScreens app;

    @Before
    public void signIn() throws Exception {
        // Both storage permissions are granted on the Robolectric application so the app's
        // permission checks pass for the download and the downloads screen.
        app = new JobScreens(backend, "09120000003");
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Playback outlives a screen but not this test's application. */
    @After
    public void stopPlayback() {
        PlaybackManager.getInstance().release();
    }

    /** Opens course 1, then its first episode from the episodes tab. */
    private Fragment openEpisode() {
        // Course 1's detail goes into container_base; its episodes sit in a nested
        // SessionListFragment, which child returns once that fragment has a view.
        app.primary.replaceFragmentWithTag(app.primary.getSupportFragmentManager(), CourseDetailFragment.newInstance(1), "DetailCourseFragment", R.id.container_base);
        app.await(R.id.container_base, CourseDetailFragment.class);
        SessionListFragment sessions = ShopJobsTest.child(app.in(R.id.container_base), SessionListFragment.class);
        RecyclerView episodes = JobScreens.list(sessions.getView(), R.id.rcl_course_session);
        // Two episodes are expected: the second row must show its buy button, and the first is
        // opened through its play button.
        StandInBackend.waitUntil(() -> JobScreens.items(episodes) == 2);
        assertEquals(View.VISIBLE, JobScreens.row(episodes, 1).findViewById(R.id.btn_buy_episode).getVisibility());
        JobScreens.tapRow(episodes, 0, R.id.btn_play);
        View episode = app.await(R.id.container_base, EpisodeDetailFragment.class);
        TextView title = episode.findViewById(R.id.episode_title);
        StandInBackend.waitUntil(() -> title.getText().length() > 0);
        assertEquals("جلسه اول: نور", title.getText().toString());
        // Returns the EpisodeDetailFragment now in container_base, whose child fragments the tests
        // look into.
        return app.in(R.id.container_base);
    }

    @Test
    public void anEpisodesAttachmentDownloadsWithPauseAndResumeAndIsSharedFromTheDownloads() {
        openEpisode();
        // The episode page is rebuilt from its saved arguments alone, and its title must load
        // again before the attachments are used.
        TextView title = app.rebuild(R.id.container_base).findViewById(R.id.episode_title);
        StandInBackend.waitUntil(() -> "جلسه اول: نور".equals(title.getText().toString()));
        AttachmentFragment attachments = ShopJobsTest.child(app.in(R.id.container_base), AttachmentFragment.class);
        RecyclerView list = JobScreens.list(attachments.getView(), R.id.rcl_attachment);
        // The first attachment's button must reach Progress on the first tap and Pause on the
        // second; the second attachment is started while the first is paused, and a third tap
        // resumes the first until both are Complete.
        ProgressButton button = JobScreens.row(list, 0).findViewById(R.id.btn_dl);
        button.performClick();
        StandInBackend.waitUntil(() -> button.getState() == ProgressState.Progress);
        button.performClick();
        StandInBackend.waitUntil(() -> button.getState() == ProgressState.Pause);
        ProgressButton slides = JobScreens.row(list, 1).findViewById(R.id.btn_dl);
        slides.performClick();
        button.performClick();
        StandInBackend.waitUntil(() -> button.getState() == ProgressState.Complete && slides.getState() == ProgressState.Complete);
        // The finished file is expected under the download directory, in a folder named after the
        // course title, and its size must be 64 * 1024 = 65536 bytes.
        File file = new File(ApplicationLoader.getInstance().getDownloadDirectory(), "Courses/آموزش عکاسی/notes-11.pdf");
        assertEquals(64 * 1024, file.length());

        // A separate MyCourseActivity is built; its rcl_files list first shows folders, and
        // tapping the first folder must show a new RecyclerView under the same id that holds the
        // two downloaded files, hence the identity check against folders.
        MyCourseActivity downloads = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        RecyclerView folders = (RecyclerView) downloads.findViewById(R.id.rcl_files);
        JobScreens.tapRow(folders, 0, R.id.layoutDocument);
        StandInBackend.waitUntil(() -> {
            RecyclerView files = downloads.findViewById(R.id.rcl_files);
            return files != folders && JobScreens.items(files) == 2;
        });
        RecyclerView files = downloads.findViewById(R.id.rcl_files);
        // The test does not rely on the order of the files, so the notes row is picked by its
        // title prefix: 0 if row 0 starts with notes, otherwise 1.
        int notes = ((TextView) JobScreens.row(files, 0).findViewById(R.id.txtDocumentTitle)).getText().toString().startsWith("notes") ? 0 : 1;
        JobScreens.tapRow(files, notes, R.id.layoutDocument);
        // Tapping a file shows a dialog whose OK button must start a chooser; the intent it wraps
        // carries the file as EXTRA_STREAM.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ok).performClick();
        Intent share = shadowOf(downloads).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("notes-11.pdf"));
    }

    @Test
    public void anEpisodePlaysInThePageInTheMiniPlayerInTheNotificationAndFullScreen() {
        // The MediaFragment is nested two levels down: inside a MediaSliderFragment inside the
        // episode page.
        Fragment episode = openEpisode();
        MediaFragment media = ShopJobsTest.child(ShopJobsTest.child(episode, MediaSliderFragment.class), MediaFragment.class);
        StandInBackend.waitUntil(() -> PlaybackManager.getInstance().getPlayer() != null);
        SimpleExoPlayer player = PlaybackManager.getInstance().getPlayer();
        // The test starts playback itself, then accepts either READY or ENDED with a position past
        // zero, so a short clip that finishes before the check still passes.
        player.setPlayWhenReady(true);
        StandInBackend.waitUntil(() -> (player.getPlaybackState() == Player.STATE_READY || player.getPlaybackState() == Player.STATE_ENDED)
                && player.getCurrentPosition() > 0);
        assertNull(player.getPlayerError());

        // While playing, the activity's mini player must become visible with the media file name
        // as its title, and exactly one notification must be posted.
        View mini = app.primary.findViewById(R.id.view_media_player);
        StandInBackend.waitUntil(() -> mini.getVisibility() == View.VISIBLE);
        assertEquals("episode-11.mp4", ((TextView) app.primary.findViewById(R.id.txt_title_player)).getText().toString());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        StandInBackend.waitUntil(() -> shadowOf(notifications).size() == 1);

        // Robolectric records the intent the full-screen button starts without launching it, so
        // the test builds FullScreenPlayerActivity from that intent itself.
        media.getView().findViewById(R.id.img_fullscreen).performClick();
        Intent full = shadowOf(app.primary).getNextStartedActivity();
        FullScreenPlayerActivity screen = Robolectric.buildActivity(FullScreenPlayerActivity.class, full).setup().get();
        StandInBackend.waitUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container_media_fragmnet) instanceof MediaFragment);

        // Playback is released only in @After, so a newly built PrimaryActivity still offers the
        // mini player, and tapping it must open EpisodeDetailFragment in container_base.
        com.mibera.parisanasri.views.activities.PrimaryActivity again = Robolectric.buildActivity(com.mibera.parisanasri.views.activities.PrimaryActivity.class).setup().get();
        again.findViewById(R.id.view_media_player).performClick();
        StandInBackend.waitUntil(() -> again.getSupportFragmentManager().findFragmentById(R.id.container_base) instanceof EpisodeDetailFragment);
    }
}
