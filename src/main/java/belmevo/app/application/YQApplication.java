/*
 * Starts the app process. onCreate stores the instance, sets up the context holder and Realm,
 * picks the display language, builds the AppComponentImpl graph and then runs the module
 * configurations. Static getInstance and getComponent expose the instance and the graph to code
 * that has no context, so both rely on onCreate having run first. The owner interfaces' component
 * getters forward to the graph.
 */
package belmevo.app.application;

import android.app.Application;

import java.util.Locale;

import belmevo.app.application.dagger.AppComponent;
import belmevo.app.application.dagger.AppComponentImpl;
import belmevo.app.commonbusinesslayer.ship.ShipControl;
import belmevo.app.fundamental.contextutil.AppContextHolder;
import belmevo.app.fundamental.settings.AppSettings;
import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceManager;
import belmevo.app.resource.keys.LanguageCodes;
import belmevo.app.shared.events.EventComponentOwner;
import belmevo.app.ui.cooperate.common.component.PetalComponent;
import belmevo.app.ui.cooperate.configuration.CooperateSearchModuleConfiguration;
import belmevo.app.ui.cooperate.page.component.CooperateComponentOwner;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.ui.track.configuration.TrackSearchModuleConfiguration;
import belmevo.app.ui.track.component.TrackComponentOwner;
import belmevo.app.ui.user.di.UserComponent;
import belmevo.app.ui.user.di.UserComponentProvider;
import belmevo.app.uikit.component.UiKitComponentOwner;
import io.realm.Realm;

/**
 * The application: it holds the context, the screen language and the object graph.
 */
public class YQApplication extends Application implements TrackComponentOwner, UserComponentProvider,
        UiKitComponentOwner, CooperateComponentOwner, EventComponentOwner {
    private static YQApplication instance;

    private AppComponent component;
    /**
     * Made with the application object rather than inside the graph. getShipControl always returns
     * this one instance.
     */
    private final ShipControl shipControl = new ShipControl();

    public static YQApplication getInstance() {
        return instance;
    }

    public static AppComponent getComponent() {
        return instance.component;
    }

    public ShipControl getShipControl() {
        return shipControl;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code that reaches getInstance during the later steps finds it.
        instance = this;
        AppContextHolder.init(this);
        Realm.init(this);
        // The language the user chose, else the device's language when the app has its texts, else English.
        ResourceManager resourceManager = ProviderNames.provider();
        Locale locale = Locale.getDefault();
        String chosen = new AppSettings(this).getString(LanguageCodes.appLanguage, null);
        // setLanguage returns false when it refuses a code, and the short-circuit stops at the
        // first true. With nothing saved and a device locale of pt-BR, it tries "pt-BR", then
        // "pt", and sets "en" only when both are refused.
        if ((chosen == null || !resourceManager.setLanguage(chosen))
                && !resourceManager.setLanguage(locale.toLanguageTag()) && !resourceManager.setLanguage(locale.getLanguage())) {
            resourceManager.setLanguage("en");
        }
        // Built after Realm and the language are set up, because the whole graph is created inside
        // this constructor.
        component = new AppComponentImpl(this);
        // Each module configuration registers its modules as its class initialises.
        new CooperateSearchModuleConfiguration();
        new TrackSearchModuleConfiguration();
    }

    @Override
    public TrackComponent getTrackComponent() {
        return component.getTrackComponent();
    }

    @Override
    public PetalComponent getPetalComponent() {
        return component.getPetalComponent();
    }

    @Override
    public UserComponent getUserComponent() {
        return component.getUserComponent();
    }
}
