/*
 * Names the platform fade animations used when a uikit page finishes.
 */
package belmevo.app.uikit;

/**
 * The transitions of the uikit pages.
 */
public final class AnimResources {
    private AnimResources() {
    }

    public static final int finishEnter = android.R.anim.fade_in;
    public static final int finishExit = android.R.anim.fade_out;
}
