/*
 * Builds the search page from one shared ModuleRegister. The view model gets the module view
 * models built for this activity, and the binding gets the module bindings. Once the navigator is
 * attached, the modules are bound to this activity. Because the register sits in the companion,
 * every search page uses the same one.
 */
package belmevo.app.uikit.activityandfragment.search

import android.content.Intent
import android.view.View
import belmevo.app.uikit.activityandfragment.search.binding.YQSearchBinding
import belmevo.app.uikit.activityandfragment.search.binding.YQSearchNavigationUtils
import belmevo.app.uikit.activityandfragment.search.viewmodel.YQSearchViewModel
import belmevo.app.uikit.databinding.ActivityBaseBinding
import belmevo.app.uikit.framework.module.register.ModuleRegister
import belmevo.app.uikit.framework.toolbox.MVVMActivity

/**
 * 搜索页面: the query field, and the modules that follow what is typed.
 */
class YQSearchActivity : MVVMActivity<YQSearchViewModel>() {
    override fun createViewModel(): YQSearchViewModel {
        return YQSearchViewModel(moduleRegister.buildModuleViewModels(this))
    }

    override fun createContentView(viewModel: YQSearchViewModel): View {
        val vb = ActivityBaseBinding.inflate(layoutInflater)
        YQSearchBinding(moduleRegister.buildBindings()).bind(viewModel, vb)
        YQSearchNavigationUtils(this, viewModel.navigationEvent)
        moduleRegister.bindModules(this, viewModel.moduleViewModels)
        return vb.root
    }

    /**
     * The results page comes back here with its query (20002): it is searched at once.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent makes getIntent return the new query from now on, including after
        // the activity is recreated.
        setIntent(intent)
        getViewModel().handleIntent(intent)
    }

    companion object {
        /**
         * Created once per process, so modules registered on it apply to every later search page.
         */
        @JvmField
        val moduleRegister = ModuleRegister()
    }
}
