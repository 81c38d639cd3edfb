/*
 * Registers the track search module with the search page and the search-result page inside a
 * static initializer. The registration therefore happens once, when this class is first
 * initialized. It passes 1 for the search page and 2 for the results page.
 */
package belmevo.app.ui.track.configuration;

import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;
import belmevo.app.ui.track.module.search.TrackSearchModuleProvider;
import belmevo.app.uikit.activityandfragment.search.YQSearchActivity;
import belmevo.app.uikit.activityandfragment.searchresult.YQSearchResultActivity;

/**
 * The stored-number module on the search page (from 1, suggestions) and the results page (2).
 */
@ModuleName("TrackSearchModuleConfiguration")
public class TrackSearchModuleConfiguration extends ModuleConfiguration {
    static {
        YQSearchActivity.moduleRegister.register(new TrackSearchModuleProvider(1));
        YQSearchResultActivity.moduleRegister.register(new TrackSearchModuleProvider(2));
    }
}
