package common;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread and tells whether an activity can still be used.
 */
public final class UiThread {
    private UiThread() {
    }

    /** Runs now when called on the main thread, else posts. */
    public static void runOnUi(Runnable runnable) {
        // A thread without a looper gets null here and therefore posts.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            // Posts to the main looper run in the order they were made, whichever Handler made
            // them.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /** Always posts, even from the main thread. */
    public static void postOnUi(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static boolean isActivityClosed(Activity activity) {
        // isDestroyed() exists only from API 17; on older devices only isFinishing() is checked.
        return activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    public static boolean canStartActivity(Activity activity) {
        // A null activity counts as unusable.
        return activity != null && !isActivityClosed(activity);
    }
}
