package belmevo.app.uikit.component;

/**
 * Implemented by what holds the application graph (AppComponent, YQApplication).
 */
public interface UiKitComponentOwner {
}
