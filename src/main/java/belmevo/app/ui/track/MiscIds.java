/*
 * Holds one literal int constant, MiscId, and the private constructor stops instantiation.
 */
package belmevo.app.ui.track;

public final class MiscIds {
    public static final int MiscId = 2131427384;

    private MiscIds() {
    }
}
