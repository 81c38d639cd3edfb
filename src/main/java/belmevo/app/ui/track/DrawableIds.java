/*
 * Aliases two drawables from this package's R so that track pages share one reference.
 */
package belmevo.app.ui.track;

/**
 * Drawables of the track pages.
 */
public final class DrawableIds {
    public static final int logo = R.drawable.track_logo;
    public static final int iconClose = R.drawable.track_icon_close;

    private DrawableIds() {
    }
}
