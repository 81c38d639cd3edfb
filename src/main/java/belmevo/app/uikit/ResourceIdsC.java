/*
 * Holds one fixed int constant, set once in a static initializer; cannot be instantiated.
 */
package belmevo.app.uikit;

public final class ResourceIdsC {
    public static final int resourceId;

    static {
        resourceId = 2130969447;
    }

    private ResourceIdsC(){}
}
