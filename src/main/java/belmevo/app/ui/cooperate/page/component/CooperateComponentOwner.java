package belmevo.app.ui.cooperate.page.component;

/**
 * Implemented by what holds the application graph (AppComponent, YQApplication).
 */
public interface CooperateComponentOwner {
}
