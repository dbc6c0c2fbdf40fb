/*
 * All state is one static SharedPreferences handle that Builder.build sets or clears, and every
 * reader and writer checks it for null. Object get and put go through getString and putString, so
 * they fall back and drop writes the same way. putHash writes through putString too, and clears
 * the key when hashing fails.
 */
package com.mibera.parisanasri.others.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;

/**
 * The app's key-value store over SharedPreferences, opened once by ApplicationLoader through its
 * Builder. Objects are kept as Gson JSON. While the store is not open or not enabled, reads give
 * the defaults and writes are dropped.
 */
public class PreferenceStore {

    /**
     * Null until build runs with enabled true, and a later build with enabled false sets it back
     * to null.
     */
    private static SharedPreferences preferences;
    private static final Gson gson = new Gson();

    public static String getString(String key, String defaultValue) {
        return preferences == null ? defaultValue : preferences.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        if (preferences != null) preferences.edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return preferences == null ? defaultValue : preferences.getInt(key, defaultValue);
    }

    /**
     * Gives null, not an exception, when the key is absent or the store is closed, since getString
     * then returns the null default.
     */
    public static <T> T get(String key, Class<T> type) {
        String json = getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    public static void put(String key, Object value) {
        // Goes through putString, so it is dropped in the same way when the store is closed.
        putString(key, gson.toJson(value));
    }

    /**
     * Keeps a salted PBKDF2 hash of the secret, as "salt:hash" in Base64, never the secret itself.
     */
    public static void putHash(String key, String secret) {
        try {
            // A fresh random salt on each call means the same secret stored twice gives different
            // strings. The salt is stored before the colon so the hash can be derived again from
            // it.
            byte[] salt = new byte[16];
            new java.security.SecureRandom().nextBytes(salt);
            // 10,000 iterations with a key length of 256 bits give a 32-byte hash.
            byte[] hash = javax.crypto.SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(
                    new javax.crypto.spec.PBEKeySpec(secret.toCharArray(), salt, 10000, 256)).getEncoded();
            putString(key, Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP));
        } catch (java.security.GeneralSecurityException e) {
            // Removing the key on failure means no older hash stays under it.
            remove(key);
        }
    }

    public static void remove(String key) {
        if (preferences != null) preferences.edit().remove(key).apply();
    }

    public static class Builder {
        private Context context;
        private int mode;
        private String name;
        private boolean enabled;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public void build() {
            // With enabled true, the context must already be set, because it is read here; with
            // enabled false the context is not touched.
            preferences = enabled ? context.getSharedPreferences(name, mode) : null;
        }
    }
}
