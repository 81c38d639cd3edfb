/*
 * Holds the binding variable id that track layouts use for height.
 */
package belmevo.app.ui.track;

/**
 * Binding variable ids of the track layouts.
 */
public final class BR {
    public static final int height = 1;

    private BR() {
    }
}
