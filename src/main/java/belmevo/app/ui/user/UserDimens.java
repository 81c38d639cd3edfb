package belmevo.app.ui.user;

/**
 * The user pages' dimension resources.
 */
public final class UserDimens {
    private UserDimens() {
    }

    public static final int buttonInsertLeftRight = R.dimen.user_button_inset;
}
