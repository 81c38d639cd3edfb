/*
 * Holds the settings screen state as three observables that the row binders watch and change.
 * onCreate loads them from the user component's stores. onActivityResult applies the outcomes of
 * screens the rows start: a theme choice for request 20001 and an auto-sync confirmation for
 * 20005. Apart from these two results, which write the stores here, user changes are persisted by
 * the row binders.
 */
package belmevo.app.ui.user.setting.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import belmevo.app.fundamental.Tools.DelayedTasks
import belmevo.app.ui.user.di.UserComponent
import belmevo.app.uikit.databinding.observable.YQObservableBoolean
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class SettingViewModel : MVVMViewModel() {
    private val userSession = UserComponent.getInstance()
    private val loginState = userSession.userLoginManager
    private val preferences = userSession.localSettings
    private val appSettings = userSession.appSettings

    val themeMode = ObservableField<Int>()
    val notifyEnabled = YQObservableBoolean()
    val autoSyncEnabled = YQObservableBoolean()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        themeMode.set(preferences.nightMode())
        autoSyncEnabled.set(appSettings.isAutoSyncEnabled())
        // Notifications show as on unless the user is logged in with status code 4020; only then
        // is the stored flag read, and only the local notification flag, not the remote one.
        if (!loginState.isLoggedIn() || loginState.userModel == null) {
            notifyEnabled.set(true)
            return
        }
        val status = loginState.userModel?.status()?.code()
        if (status == 4020) {
            notifyEnabled.set(!preferences.isNotificationOff())
            return
        }
        notifyEnabled.set(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancel, leaves all state unchanged.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            20001 -> {
                val actionType = data?.getIntExtra("ACTION_TYPE", -1)
                if (actionType == 1) {
                    val bundle = data?.getBundleExtra("EXTRA")
                    bundle?.let {
                        // If the bundle has no RESULT, the current stored mode is applied again,
                        // which changes nothing visible.
                        val selected = it.getInt(
                            "RESULT",
                            preferences.nightMode()
                        )
                        DelayedTasks.post {
                            applyDayNightMode(this, selected)
                        }
                    }
                }
            }

            20005 -> {
                val actionType = data?.getIntExtra("ACTION_TYPE", -1)
                if (actionType == 1) {
                    // The store is written before the observable, so AutoSyncSwitchBinder sees
                    // false, finds the setting already off and does not revert the switch.
                    appSettings.setAutoSyncEnabled(false)
                    autoSyncEnabled.set(false)
                }
            }
        }
    }

    private fun applyDayNightMode(viewModel: SettingViewModel, mode: Int) {
        viewModel.themeMode.set(mode)
        AppCompatDelegate.setDefaultNightMode(mode)
        viewModel.preferences.setNightMode(mode)
    }
}
