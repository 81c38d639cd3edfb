package belmevo.app.ui.user.di;

/**
 * Implemented by the application and its component, which hand out the UserComponent.
 */
public interface UserComponentProvider {
    UserComponent getUserComponent();
}
