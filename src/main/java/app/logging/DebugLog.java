/*
 * Forwards a tag and message to Log.d at debug priority and keeps nothing.
 */
package app.logging;

import android.util.Log;

/**
 * Writes debug messages to Android's log.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
