/*
 * One integer constant for the email hint resource; instances are prevented.
 */
package belmevo.app.ui.user;

public final class StringRes {

    private StringRes() {
    }

    public static final int emailHintRes = 2131886082;
}
