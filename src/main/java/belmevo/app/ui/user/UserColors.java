package belmevo.app.ui.user;

public final class UserColors {
    private UserColors() {
    }

    public static final int linkColor = R.color.user_link;
}
