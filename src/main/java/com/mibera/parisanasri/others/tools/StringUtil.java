/*
 * True for null, empty or whitespace-only strings.
 */
package com.mibera.parisanasri.others.tools;

public class StringUtil {

    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }
}
