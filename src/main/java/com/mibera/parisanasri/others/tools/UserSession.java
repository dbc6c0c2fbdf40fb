/*
 * Lazily created singleton over the "user" entry in PreferenceStore; every getInstance call makes
 * sure that entry exists, writing an empty User when none is stored.
 */
package com.mibera.parisanasri.others.tools;

import com.mibera.parisanasri.models.model.User;

public class UserSession {

    private static UserSession instance;
    private static User user;

    private UserSession() {
    }

    public static UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }


        if (PreferenceStore.get("user", User.class) == null) {
            user = new User();
            PreferenceStore.put("user", user);
        } else {
            user = PreferenceStore.get("user", User.class);
        }
        return instance;
    }

    public void saveUser(User user) {
        PreferenceStore.put("user", user);
    }

    public User getUser() {
        // Reads the store on every call, so saveUser and logout take effect at once.
        return PreferenceStore.get("user", User.class);
    }

    public boolean isLoggedIn() {
        // A stored user whose id is 0 counts as logged out.
        return getUser() != null && getUser().getId() != 0;
    }

    public void logout() {
        PreferenceStore.remove("user");
    }


}
