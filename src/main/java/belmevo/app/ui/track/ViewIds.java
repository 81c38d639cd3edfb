/*
 * Aliases the Lottie animation view id from this package's R.
 */
package belmevo.app.ui.track;

/**
 * Views the track pages look up by id.
 */
public final class ViewIds {
    public static final int lottie_animation_view = R.id.lottie_animation_view;

    private ViewIds() {
    }
}
