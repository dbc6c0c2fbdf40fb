package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import d.d.c.q;

/**
 * Response carrying the verified user alongside the error fields inherited from ErrorFile.
 */
@Keep
public class VerificationResponse extends ErrorFile {

    private User user;

    @Override
    public String toString() {
        // Builds a fresh serializer on every call to render this object as text.
        return new q().a().a(this);
    }

    public User getUser() {
        return user;
    }

}
