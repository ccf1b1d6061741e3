/*
 * Forwards a tag and message to Log.w at warning priority and keeps nothing.
 */
package app.diagnostics;

import android.util.Log;

/**
 * Writes warnings to Android's log.
 */
public final class Logger {
    private Logger() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
