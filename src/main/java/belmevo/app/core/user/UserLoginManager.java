/*
 * Keeps the current UserInfo and a private EventBus. Each method stores the user first and posts
 * second, so a subscriber that reads getUserModel while handling the event sees the new state.
 * Subscribers must register here, because these events never reach the default bus.
 */
package belmevo.app.core.user;

import de.greenrobot.event.EventBus;

/**
 * Holds the signed-in user and tells its subscribers of each sign-in and sign-out with a
 * LoginEvent (EventBus 2: the subscriber's onEventMainThread(LoginEvent)), and of each replaced
 * user with the new UserInfo (onEventMainThread(UserInfo)), which restarts no sync.
 */
public class UserLoginManager {
    private final EventBus eventBus = new EventBus();
    private UserInfo userModel;

    public void register(Object subscriber) {
        eventBus.register(subscriber);
    }

    public boolean isLoggedIn() {
        return userModel != null;
    }

    /** The current user, null while signed out. */
    public UserInfo getUserModel() {
        return userModel;
    }

    /** Replaces the current user's details without a sign-in. */
    public void setUserModel(UserInfo userModel) {
        this.userModel = userModel;
        eventBus.post(userModel);
    }

    public void signIn(UserInfo user) {
        userModel = user;
        // user must be non-null; the event carries its login state, so the event counts as logged
        // in only when that state is 4.
        eventBus.post(new LoginEvent(user.getLoginState()));
    }

    public void signOut() {
        userModel = null;
        eventBus.post(new LoginEvent(-1));
    }
}
