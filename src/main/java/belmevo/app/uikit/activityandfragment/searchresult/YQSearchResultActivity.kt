/*
 * Search result screen that builds its module view models and module bindings from one
 * ModuleRegister, binds the page layout through YQSearchResultBinding, and attaches each module to
 * its view model.
 */
package belmevo.app.uikit.activityandfragment.searchresult

import android.view.View
import belmevo.app.uikit.AnimResources
import belmevo.app.uikit.activityandfragment.search.binding.YQSearchNavigationUtils
import belmevo.app.uikit.activityandfragment.searchresult.binding.YQSearchResultBinding
import belmevo.app.uikit.activityandfragment.searchresult.viewmodel.YQSearchResultViewModel
import belmevo.app.uikit.databinding.ActivityBaseBinding
import belmevo.app.uikit.framework.module.register.ModuleRegister
import belmevo.app.uikit.framework.toolbox.MVVMActivity

/**
 * 搜索结果页面
 */
class YQSearchResultActivity : MVVMActivity<YQSearchResultViewModel>() {
    override fun createContentView(viewModel: YQSearchResultViewModel): View {
        val vb = ActivityBaseBinding.inflate(layoutInflater)
        moduleRegister.buildBindings().let {
            YQSearchResultBinding(it).bind(viewModel, vb)
            YQSearchNavigationUtils(this, viewModel.navigationEvent)
            // 绑定module
            moduleRegister.bindModules(this, viewModel.moduleViewModels)
        }

        return vb.root
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, so the screen closes with the finishEnter and finishExit
        // animations.
        overridePendingTransition(AnimResources.finishEnter, AnimResources.finishExit)
    }

    companion object {
        /**
         * Held in the companion object, so every instance of this activity shares one register for
         * both createViewModel and createContentView.
         */
        @JvmField
        val moduleRegister = ModuleRegister()
    }

    override fun createViewModel(): YQSearchResultViewModel {
        return YQSearchResultViewModel(moduleRegister.buildModuleViewModels(this))
    }
}
