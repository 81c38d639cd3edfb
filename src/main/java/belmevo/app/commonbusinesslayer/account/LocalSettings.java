/*
 * Keeps the device settings in the private "local_settings" preferences and tells observers when
 * they change. The object registers itself with the login manager when it is built. Its
 * onEventMainThread methods turn login and user events into accountChanges, and setNightMode feeds
 * darkModeChanges. Account details are not stored here: getAccountInfo always asks the login
 * manager, and only the last email is kept.
 */
package belmevo.app.commonbusinesslayer.account;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import belmevo.app.core.user.LoginEvent;
import belmevo.app.core.user.UserInfo;
import belmevo.app.core.user.UserLoginManager;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleSender;

/**
 * The settings kept on this device: the theme, notifications, the signed-in account as the screens
 * show it, and the email of the last account signed in.
 */
public class LocalSettings {
    private final SharedPreferences prefs;
    private final UserLoginManager userLoginManager;
    private final LifecycleSender<Object> accountSender = new LifecycleSender<>();
    private final LifecycleSender<Object> darkModeSender = new LifecycleSender<>();

    public LocalSettings(Context context, UserLoginManager userLoginManager) {
        // MODE_PRIVATE keeps the file readable by this app only.
        prefs = context.getSharedPreferences("local_settings", Context.MODE_PRIVATE);
        this.userLoginManager = userLoginManager;
        userLoginManager.register(this);
    }

    public void onEventMainThread(LoginEvent event) {
        UserInfo user = userLoginManager.getUserModel();
        // The email is written only while a user model exists, so an event without one leaves the
        // last saved email in place. The event is sent to observers either way.
        if (user != null) {
            prefs.edit().putString("account", user.getEmail()).apply();
        }
        accountSender.send(event);
    }

    /**
     * Sends the new details as they are and saves nothing, so savedAccount keeps the email from
     * the last LoginEvent.
     */
    public void onEventMainThread(UserInfo user) {
        accountSender.send(user);
    }

    /** The email of the last account signed in on this device. */
    public String savedAccount() {
        // Null until the first LoginEvent arrives while a user model exists.
        return prefs.getString("account", null);
    }

    /** Fires on each sign-in and sign-out, and when the signed-in user's details are replaced. */
    public LifecycleObservable<Object> accountChanges() {
        return accountSender.observable;
    }

    public UserInfo getAccountInfo() {
        return userLoginManager.getUserModel();
    }

    /** The deals tab is off in this build, so it has nothing unread. */
    public boolean isDealsUnread() {
        return false;
    }

    /** The chosen theme, as an AppCompatDelegate night mode. */
    public int nightMode() {
        // Falls back to following the system theme until a mode is saved.
        return prefs.getInt("nightMode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    public void setNightMode(int mode) {
        // apply updates the in-memory value at once and writes the file later, so an observer that
        // reads nightMode on this event already gets the new mode.
        prefs.edit().putInt("nightMode", mode).apply();
        darkModeSender.send(mode);
    }

    /** Whether the user turned notifications off on this device. */
    public boolean isNotificationOff() {
        return prefs.getBoolean("notificationOff", false);
    }

    public void setNotificationOff(boolean off) {
        prefs.edit().putBoolean("notificationOff", off).apply();
    }

    /** Whether the user turned off the notifications the servers push. */
    public void setRemoteNotificationOff(boolean off) {
        prefs.edit().putBoolean("remoteNotificationOff", off).apply();
    }

    /** Fires when the chosen theme changes. */
    public LifecycleObservable<Object> darkModeChanges() {
        return darkModeSender.observable;
    }
}
