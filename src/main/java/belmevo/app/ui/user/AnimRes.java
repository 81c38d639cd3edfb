/*
 * Names ten transition fields in enter and exit pairs; every enter field holds R.anim.fade_in and
 * every exit field R.anim.fade_out.
 */
package belmevo.app.ui.user;

/**
 * The user pages' transitions.
 */
public final class AnimRes {
    /**
     * Private, so the class only serves its static fields.
     */
    private AnimRes() {
    }

    public static final int enterAnim = R.anim.fade_in;
    public static final int exitAnim = R.anim.fade_out;
    public static final int entranceEnter = R.anim.fade_in;
    public static final int entranceExit = R.anim.fade_out;
    public static final int planEnter = R.anim.fade_in;
    public static final int planExit = R.anim.fade_out;
    public static final int finishEnter = R.anim.fade_in;
    public static final int finishExit = R.anim.fade_out;
    public static final int switchEnter = R.anim.fade_in;
    public static final int switchExit = R.anim.fade_out;
}
