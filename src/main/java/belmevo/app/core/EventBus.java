package belmevo.app.core;

/**
 * The app's event bus (EventBus 2): third-party sign-in results go to its subscribers'
 * onEventMainThread methods.
 */
public class EventBus extends de.greenrobot.event.EventBus {
}
