/*
 * Holds one fixed int constant, set once in a static initializer; cannot be instantiated.
 */
package belmevo.app.uikit;

public final class ResourceIdsF {
    public static final int resourceId;

    static {
        resourceId = 2131231287;
    }

    private ResourceIdsF(){}
}
