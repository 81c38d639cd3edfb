/*
 * Holds one fixed int constant, set once in a static initializer; cannot be instantiated.
 */
package belmevo.app.uikit;

public final class ResourceIdsJ {
    public static final int resourceId;

    static {
        resourceId = 2131952831;
    }

    private ResourceIdsJ(){}
}
