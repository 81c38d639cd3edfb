/*
 * Carries the raw state code; isLoggedIn is true only for 4, so -1 or any other state gives false.
 */
package belmevo.app.core.user;

/** Posted by UserLoginManager when the user signs in (the user's login state) or out (-1). */
public class LoginEvent {
    private final int state;

    public LoginEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /** Fully signed in. */
    public boolean isLoggedIn() {
        return state == 4;
    }
}
