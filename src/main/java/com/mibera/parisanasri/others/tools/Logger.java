/*
 * Gives the app one static log(String) entry point for messages.
 */
package com.mibera.parisanasri.others.tools;

public class Logger {

    public static void log(String message) {
    }

}
