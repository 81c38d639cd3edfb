/*
 * Binds the notification switch row to SettingViewModel.notifyEnabled; a click flips the
 * observable, and onNotifyChanged decides whether the change sticks. Only a logged-in user whose
 * status code is 4020 can change it, and then both notification flags are written. In every other
 * case the switch is forced back on, and the user is either navigated elsewhere or shown an error.
 */
package belmevo.app.ui.user.setting.binding.rows

import android.view.View
import belmevo.app.resource.keys.ErrorMessages1
import belmevo.app.ui.user.di.UserComponent
import belmevo.app.ui.user.databinding.ItemSettingSwitchBinding
import belmevo.app.ui.user.setting.viewmodel.SettingViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding

class NotifySwitchBinder : ViewModelBinding<SettingViewModel, ItemSettingSwitchBinding>() {
    private var initialized = false
    private fun toggleNotify(viewModel: SettingViewModel, v: View) {
        val current = viewModel.notifyEnabled.get() ?: return
        viewModel.notifyEnabled.set(!current)
    }

    private fun onNotifyChanged(viewModel: SettingViewModel, enabled: Boolean?): Array<Binder> {
        if (enabled == null) return arrayOf()
        // Skips the first non-null value, as AutoSyncSwitchBinder does, so that it is not stored
        // as a user choice.
        if (!initialized) {
            initialized = true
            return arrayOf()
        }
        val component = UserComponent.getInstance()
        val loginChecker = component.userLoginManager
        val prefs = component.localSettings
        if (loginChecker.isLoggedIn()) {
            val loginInfo = loginChecker.userModel
            val status: Int = loginInfo.status().code()
            if (status == 4020) {
                // Both flags store the inverse: enabled false writes true to each.
                prefs.setNotificationOff(!enabled)
                prefs.setRemoteNotificationOff(!enabled)
            } else {
                // Reset before forcing true so that the revert is swallowed by the guard rather
                // than reprocessed.
                initialized = false
                viewModel.notifyEnabled.set(true)
                if (status == 0) {
                    viewModel.navigationEvent.navigate(20004, true)
                } else {
                    viewModel.messageEvent.show(ErrorMessages1.statusError.text)
                }
            }
        } else {
            // Not login
            initialized = false
            viewModel.notifyEnabled.set(true)
            viewModel.navigationEvent.navigate(10002)
        }
        return arrayOf()
    }

    override fun bind(binder: Binder, viewModel: SettingViewModel, vb: ItemSettingSwitchBinding) {
        vb.setTitle(ErrorMessages1.notifyTitle.text)
        vb.setChecked(viewModel.notifyEnabled)
        vb.setOnItemClick { view -> toggleNotify(viewModel, view) }
        binder.observe(viewModel.notifyEnabled) { onNotifyChanged(viewModel, it) }
    }
}
