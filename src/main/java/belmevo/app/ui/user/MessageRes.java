/*
 * Three integer constants for title, message and button resources; the private constructor
 * prevents instances.
 */
package belmevo.app.ui.user;

public final class MessageRes {

    private MessageRes() {
    }

    public static final int titleRes = 2131952816;
    public static final int messageRes = 2131952837;
    public static final int buttonRes = 2131952853;
}
