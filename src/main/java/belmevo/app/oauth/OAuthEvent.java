/*
 * An immutable event built once with its outcome, type and identity, and read through getters. The
 * constructor takes data as given, so a failed or other-typed event may carry null.
 */
package belmevo.app.oauth;

/**
 * A third-party sign-in's outcome, posted on the app's EventBus: type 0 carries the identity.
 */
public class OAuthEvent {
    private final boolean success;
    private final int type;
    private final OAuthData data;

    public OAuthEvent(boolean success, int type, OAuthData data) {
        this.success = success;
        this.type = type;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getType() {
        return type;
    }

    public OAuthData getData() {
        return data;
    }
}
