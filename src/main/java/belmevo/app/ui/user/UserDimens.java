/*
 * Collects the user pages' dimension resource ids as static int constants. Nothing ever
 * instantiates the class.
 */
package belmevo.app.ui.user;

/**
 * The user pages' dimension resources.
 */
public final class UserDimens {
    private UserDimens() {
    }

    public static final int buttonInsertLeftRight = R.dimen.user_button_inset;
    public static final int settingDivider = R.dimen.setting_divider;
    public static final int padding_16 = R.dimen.padding_16;
}
