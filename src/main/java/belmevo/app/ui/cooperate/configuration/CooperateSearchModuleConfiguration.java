/*
 * Registers a search-result module provider with the search result activity's shared module
 * registry when this class is first initialized; the annotation gives this module configuration
 * its name.
 */
package belmevo.app.ui.cooperate.configuration;

import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;
import belmevo.app.ui.cooperate.module.petal.CooperateSearchPetalModuleProvider;
import belmevo.app.uikit.activityandfragment.searchresult.YQSearchResultActivity;

@ModuleName("CooperateSearchModuleConfiguration")
public class CooperateSearchModuleConfiguration extends ModuleConfiguration {
    static {
        YQSearchResultActivity.moduleRegister.register(new CooperateSearchPetalModuleProvider());
    }
}
