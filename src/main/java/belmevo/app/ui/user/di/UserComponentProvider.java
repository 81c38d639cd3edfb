package belmevo.app.ui.user.di;

/**
 * The application context must implement this; UserComponent casts it during class initialisation.
 */
public interface UserComponentProvider {
    UserComponent getUserComponent();
}
