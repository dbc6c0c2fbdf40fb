/*
 * Checks where LaunchActivity sends the user: to LoginActivity with no session, and to
 * PrimaryActivity showing HomeFragment once a user with an id is saved in UserSession.
 */
package com.mibera.parisanasri.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.fragments.HomeFragment;
import com.mibera.parisanasri.models.model.User;
import com.mibera.parisanasri.others.tools.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Advances the main looper two seconds so the launch screen's delayed step runs. It then
     * requires the screen to be finishing and returns the intent it started.
     */
    private Intent launch() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void newUserIsSentToLogin() {
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void signedInUserReachesTheMainScreenOnTheHomeTab() {
        // Only an id is set, which the test expects to be enough for the session to count as
        // logged in.
        User user = new User();
        user.setId(5);
        UserSession.getInstance().saveUser(user);
        Intent next = launch();
        assertEquals(PrimaryActivity.class.getName(), next.getComponent().getClassName());

        // Built from the intent LaunchActivity sent, so any extras it carries reach
        // PrimaryActivity, whose container must then hold HomeFragment.
        PrimaryActivity primary = Robolectric.buildActivity(PrimaryActivity.class, next).setup().get();
        assertTrue(primary.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof HomeFragment);
    }
}
