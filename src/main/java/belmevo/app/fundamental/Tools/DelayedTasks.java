/*
 * Wraps one Handler on the main looper. removeCallbacks needs the very Runnable instance that was
 * posted, and it drops every pending post of it.
 */
package belmevo.app.fundamental.Tools;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread, now or after a delay.
 */
public final class DelayedTasks {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private DelayedTasks() {
    }

    public static void post(Runnable task) {
        HANDLER.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        HANDLER.postDelayed(task, delayMillis);
    }

    public static void removeCallbacks(Runnable task) {
        HANDLER.removeCallbacks(task);
    }
}
