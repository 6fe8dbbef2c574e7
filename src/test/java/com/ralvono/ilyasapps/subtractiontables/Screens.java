/*
 * Opens screens the way Android would. Each opened screen is built from a real intent, taken
 * either from the launcher or from the last intent the previous screen started. The looper is then
 * run, so callers get a fully started activity with its posted work done.
 */
package com.ralvono.ilyasapps.subtractiontables;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens screens as Android does: the launcher intent first, then the intent each screen starts.
 */
final class Screens {

    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager's launcher intent names the home screen declared in the manifest.
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    // the screen started by the last tap on the given one
    static Activity next(Activity from) throws Exception {
        // The screen must already have started an intent, or there is none to open.
        return open(shadowOf(from).getNextStartedActivity());
    }

    // taps a button and returns the screen it starts
    static Activity tap(Activity from, int button) throws Exception {
        from.findViewById(button).performClick();
        return next(from);
    }

    static Activity open(Intent intent) throws Exception {
        // The class comes from the intent's component; asSubclass throws if it is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() moves the activity through create, start and resume, with the intent as its
        // launching intent.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Running the main looper lets work posted during startup happen before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
