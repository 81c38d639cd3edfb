/*
 * Listens to every activity's start and stop through the Application's lifecycle callbacks and
 * keeps a count of started activities. When the count goes from zero to one, the app has come to
 * the foreground and the Listener is told to sync. The constructor registers at once, so
 * setListener must be called before the first activity starts.
 */
package belmevo.app.sync.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import belmevo.app.core.user.UserLoginManager;
import belmevo.app.fundamental.contextutil.AppContextHolder;
import belmevo.app.ordersyncdal.OrderSyncStore;
import belmevo.app.trackingdal.TrackingManager;

/** 同步启动器: asks for a sync each time the app comes to the foreground (its first started activity). */
public class SyncStarter implements Application.ActivityLifecycleCallbacks {
    public interface Listener {
        void startSync();
    }

    private Listener listener;
    private int startedActivities;

    public SyncStarter(TrackingManager trackingDal, OrderSyncStore orderSyncDal, UserLoginManager appState) {
        ((Application) AppContextHolder.getContext()).registerActivityLifecycleCallbacks(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old count. With a count of 0, the first start triggers a
        // sync and leaves the count at 1; a second activity starting while the first is still
        // started sees 1 and does not sync.
        if (startedActivities++ == 0) {
            listener.startSync();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
