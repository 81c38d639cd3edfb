package belmevo.app.ui.user;

/**
 * The user pages' transitions.
 */
public final class AnimRes {
    private AnimRes() {
    }

    public static final int enterAnim = R.anim.fade_in;
    public static final int exitAnim = R.anim.fade_out;
}
