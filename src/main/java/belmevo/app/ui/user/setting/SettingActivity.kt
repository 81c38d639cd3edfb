/*
 * Builds the settings page from the shared base layout, filled by SettingBinder, while
 * SettingNavigator carries out the view model's navigation codes.
 */
package belmevo.app.ui.user.setting

import android.view.View
import belmevo.app.ui.user.setting.binding.SettingBinder
import belmevo.app.ui.user.setting.viewmodel.SettingViewModel
import belmevo.app.uikit.databinding.ActivityBaseBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

/**
 * The settings page: notifications, auto sync, theme and the update check.
 */
class SettingActivity : MVVMActivity<SettingViewModel>() {
    override fun createViewModel() = SettingViewModel()

    override fun createContentView(viewModel: SettingViewModel): View {
        // Nothing keeps the navigator; it is built only with the activity and the view model's
        // event.
        SettingNavigator(this, viewModel.navigationEvent)
        val binding = ActivityBaseBinding.inflate(layoutInflater)
        SettingBinder().bind(viewModel, binding)
        return binding.root
    }
}
