/*
 * Exercises the UserSession singleton's login state: none at first, logged in after a user with an
 * id is saved, none again after logout.
 */
package com.mibera.parisanasri.others.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mibera.parisanasri.models.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void savedUserWithAnIdIsLoggedInUntilLogout() {
        // Holds only if no saved user from another test survives into this one.
        assertFalse(UserSession.getInstance().isLoggedIn());

        User user = new User();
        user.setId(42);
        user.setUniqueId("u-42");
        UserSession.getInstance().saveUser(user);

        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals("u-42", UserSession.getInstance().getUser().getUniqueId());

        UserSession.getInstance().logout();
        assertFalse(UserSession.getInstance().isLoggedIn());
    }
}
