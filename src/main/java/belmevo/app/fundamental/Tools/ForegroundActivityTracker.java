/*
 * Registers itself with the application when constructed and keeps a weak reference to the last
 * resumed activity. It clears that reference only when the same activity is destroyed. Pausing or
 * stopping does not clear it, so getActivity can return an activity in the background.
 */
package belmevo.app.fundamental.Tools;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Knows the activity in front: the last one resumed, until it is destroyed.
 */
public class ForegroundActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Weak, so the tracker never keeps an activity alive; get() may return null.
     */
    private WeakReference<Activity> activity = new WeakReference<>(null);

    public ForegroundActivityTracker(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public Activity getActivity() {
        return activity.get();
    }

    @Override
    public void onActivityResumed(Activity resumed) {
        activity = new WeakReference<>(resumed);
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        // An identity check: when an older activity is destroyed after a newer one resumed, the
        // newer one stays tracked.
        if (activity.get() == destroyed) {
            activity = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity created, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity started) {
    }

    @Override
    public void onActivityStopped(Activity stopped) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityPaused(Activity paused) {
    }
}
