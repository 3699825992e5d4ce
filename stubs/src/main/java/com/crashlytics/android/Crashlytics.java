/*
 * Stand-in for Crashlytics (com.crashlytics.android:crashlytics), which is not served here. There
 * is no crash-report service to send to: what the app hands it is written to the log under the tag
 * "Crashlytics", and the user's identity is kept for the lines that follow.
 */
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {
    private static final String TAG = "Crashlytics";
    private static String userIdentifier;
    private static String userEmail;
    private static String userName;

    private Crashlytics() {
    }

    public static synchronized void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
        Log.i(TAG, "user identifier: " + identifier);
    }

    public static synchronized void setUserEmail(String email) {
        userEmail = email;
        Log.i(TAG, "user email: " + email);
    }

    public static synchronized void setUserName(String name) {
        userName = name;
        Log.i(TAG, "user name: " + name);
    }

    public static synchronized String getUserIdentifier() {
        return userIdentifier;
    }

    public static synchronized String getUserEmail() {
        return userEmail;
    }

    public static synchronized String getUserName() {
        return userName;
    }

    public static void setString(String key, String value) {
        // Keys are not kept: each one is only logged, unlike Crashlytics, which attaches the
        // latest value of each key to later reports.
        Log.i(TAG, key + " = " + value);
    }

    public static void setBool(String key, boolean value) {
        Log.i(TAG, key + " = " + value);
    }

    public static void setInt(String key, int value) {
        Log.i(TAG, key + " = " + value);
    }

    public static void log(String message) {
        Log.i(TAG, prefix() + message);
    }

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
        Log.i(TAG, prefix() + tag + ": " + message);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, prefix() + "non-fatal exception", throwable);
    }

    private static synchronized String prefix() {
        return userIdentifier == null ? "" : "[" + userIdentifier + "] ";
    }
}
