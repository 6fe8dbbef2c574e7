/*
 * Creates the shared Speaker once per process, before any screen, and keeps the table counter that
 * all screens share.
 */
package com.ralvono.ilyasapps.subtractiontables.Helper;

import android.app.Application;

import data.Speaker;

/**
 * The application named in the manifest. It holds the one Speaker that every table screen uses and
 * counts the tables opened in this process.
 */
public class MyApplication extends Application {
    /**
     * Static, so the count lasts as long as the process, not a single screen.
     */
    public static int tableOpenCount = 0;
    public static Speaker speaker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Made here so that every screen finds MyApplication.speaker already set.
        speaker = new Speaker(this);
    }
}
