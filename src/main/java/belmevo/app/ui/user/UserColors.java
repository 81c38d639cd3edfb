/*
 * Collects the user pages' colour resource ids as static int constants, so other classes read them
 * here instead of from R directly.
 */
package belmevo.app.ui.user;

/**
 * The user pages' colour resources.
 */
public final class UserColors {
    private UserColors() {
    }

    public static final int linkColor = R.color.user_link;
    public static final int primary = R.color.user_primary;
    public static final int onPrimary = R.color.user_on_primary;
    public static final int secondary = R.color.user_secondary;
    public static final int onSecondary = R.color.user_on_secondary;
}
