/*
 * Binds the check-for-updates row: it shows a fixed title and the running app's version name with
 * the arrow hidden, and a click logs an analytics event and then asks the user component's
 * business access object to check for updates.
 */
package belmevo.app.ui.user.setting.binding.rows

import android.view.View
import belmevo.app.fundamental.analytics.Analytics
import belmevo.app.fundamental.contextutil.AppContextHolder
import belmevo.app.resource.keys.ErrorMessages2
import belmevo.app.ui.user.di.UserComponent
import belmevo.app.ui.user.databinding.ItemSettingTextBinding
import belmevo.app.ui.user.setting.viewmodel.SettingViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding

class CheckUpdateBinder : ViewModelBinding<SettingViewModel, ItemSettingTextBinding>() {
    private fun checkForUpdates(view: View) {
        // The event is sent before the check starts, so it is logged whatever the check then does.
        Analytics.sendEvent("设置-支持", null, "检查更新")
        val component = UserComponent.getInstance()
        val updateChecker = component.userBusinessAccess
        updateChecker.checkUpdate()
    }

    override fun bind(binder: Binder, viewModel: SettingViewModel, vb: ItemSettingTextBinding) {
        vb.setShowArrow(false)
        // 设置主标题
        vb.setTitle(ErrorMessages2.checkUpdateTitle.text)
        // 显示版本号
        vb.setValue("Ver: ${AppContextHolder.versionName()}")
        // 绑定点击
        vb.setOnItemClick { view -> checkForUpdates(view) }
    }
}
