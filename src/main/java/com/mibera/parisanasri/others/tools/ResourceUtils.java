package com.mibera.parisanasri.others.tools;

import android.content.Context;

/**
 * Resource lookups that tolerate a missing context.
 */
public class ResourceUtils {

    /**
     * The string resource in the context's language; an empty string when there is no context.
     */
    public static String getString(Context context, int resId) {
        return context == null ? "" : context.getString(resId);
    }
}
