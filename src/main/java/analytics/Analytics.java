/*
 * Records analytics events as info lines in the Android log, one line per call.
 */
package analytics;

import android.content.Context;
import android.util.Log;

/**
 * No analytics service can be had here: each event and its value are written to the Android log
 * instead, under the tag "Analytics".
 */
public final class Analytics {

    public static void logEvent(Context context, String event, String value) {
        // For example "multiple_types_click: 10" for event "multiple_types_click" and value "10".
        Log.i("Analytics", event + ": " + value);
    }
}
