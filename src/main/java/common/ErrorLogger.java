package common;

import android.util.Log;

/**
 * Reports errors that the SDK catches and goes on from.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    /**
     * Logs at error level under the tag "AppBrain"; the throwable is not rethrown.
     */
    public static void log(Throwable throwable) {
        Log.e("AppBrain", "Error caught by the SDK", throwable);
    }
}
