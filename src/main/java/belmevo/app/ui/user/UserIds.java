/*
 * Exposes one of the user pages' view ids as a static constant.
 */
package belmevo.app.ui.user;

public final class UserIds {
    private UserIds() {
    }

    /** The entrance page's container of its email, sign-in and registration forms. */
    public static final int fragmentContainer = R.id.fragmentContainer;
}
