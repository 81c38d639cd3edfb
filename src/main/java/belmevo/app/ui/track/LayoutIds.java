/*
 * Holds one literal int constant, LayoutId, and the private constructor stops instantiation.
 */
package belmevo.app.ui.track;

public final class LayoutIds {
    public static final int LayoutId = 2130968821;

    private LayoutIds() {
    }
}
