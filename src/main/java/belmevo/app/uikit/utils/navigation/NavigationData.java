/*
 * An immutable request made of a code and an optional payload, set on a NavigationEvent and read
 * by NavigationHandler.
 */
package belmevo.app.uikit.utils.navigation;

/**
 * One navigation request: the code names where to go, data is what the target gets.
 */
public class NavigationData {
    public final int code;
    public final Object data;

    public NavigationData(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
