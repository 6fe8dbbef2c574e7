/*
 * Sends errors and debug lines to the Android log under the tag the caller gives.
 */
package logging;

import android.util.Log;

/**
 * Writes the app's errors and debug messages to the Android log.
 */
public final class Logger {

    public static void error(String tag, Exception e) {
        // String.valueOf turns a null message into the text "null"; the stack trace is logged too.
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
