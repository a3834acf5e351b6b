/*
 * Writes a message to Android's debug log under the caller's tag.
 */
package c;

import android.util.Log;

/**
 * Debug log of the payment-link agent.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
