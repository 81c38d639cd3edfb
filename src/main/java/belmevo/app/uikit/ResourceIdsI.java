/*
 * Holds three fixed int constants, all set once in a static initializer; the private constructor
 * prevents instances.
 */
package belmevo.app.uikit;

public final class ResourceIdsI {
    public static final int firstId;
    public static final int secondId;
    public static final int thirdId;

    static {
        firstId = 2131623938;
        secondId = 2131623939;
        thirdId = 2131623940;
    }

    private ResourceIdsI(){}
}
