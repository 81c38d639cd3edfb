/*
 * Binds the auto-sync switch row to SettingViewModel.autoSyncEnabled: a row click flips the
 * observable, and the observer reacts to the new value. Turning it on writes the setting at once.
 * Turning it off while the setting is still on puts the switch back and navigates with request
 * 20005; an OK result for that request in SettingViewModel.onActivityResult disables the setting
 * and clears the switch.
 */
package belmevo.app.ui.user.setting.binding.rows

import android.view.View
import belmevo.app.resource.keys.ErrorMessages1
import belmevo.app.ui.user.di.UserComponent
import belmevo.app.ui.user.databinding.ItemSettingSwitchBinding
import belmevo.app.ui.user.setting.viewmodel.SettingViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding

class AutoSyncSwitchBinder : ViewModelBinding<SettingViewModel, ItemSettingSwitchBinding>() {
    private var initialized = false

    private fun toggleAutoSync(viewModel: SettingViewModel, view: View) {
        // A null value makes the click do nothing.
        val current = viewModel.autoSyncEnabled.get() ?: return
        viewModel.autoSyncEnabled.set(!current)
    }

    private fun onAutoSyncChanged(viewModel: SettingViewModel, enabled: Boolean?): Array<Binder> {
        if (enabled == null) return arrayOf()
        // The first non-null value is skipped so that it is not taken as a user change.
        if (!initialized) {
            initialized = true
            return arrayOf()
        }
        val settings = UserComponent.getInstance().appSettings
        if (!enabled) {
            // close
            if (settings.isAutoSyncEnabled()) {
                // Cleared before the revert so that set(true) is swallowed by the guard above
                // instead of being handled as a new toggle.
                initialized = false
                viewModel.autoSyncEnabled.set(true)
                viewModel.navigationEvent.navigate(20005)
            }
        } else {
            // open
            settings.setAutoSyncEnabled(true)
        }
        return arrayOf()
    }

    override fun bind(binder: Binder, viewModel: SettingViewModel, vb: ItemSettingSwitchBinding) {
        vb.setTitle(ErrorMessages1.autoSyncTitle.text)
        vb.setChecked(viewModel.autoSyncEnabled)
        vb.setOnItemClick { view -> toggleAutoSync(viewModel, view) }
        binder.observe(viewModel.autoSyncEnabled) { onAutoSyncChanged(viewModel, it) }
    }
}
