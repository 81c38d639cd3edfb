package belmevo.app.shared.events;

/**
 * Implemented by what holds the application graph (AppComponent, YQApplication).
 */
public interface EventComponentOwner {
}
