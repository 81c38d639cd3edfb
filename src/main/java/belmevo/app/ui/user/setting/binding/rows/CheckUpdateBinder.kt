package belmevo.app.ui.user.setting.binding.rows

import android.view.View
import belmevo.app.fundamental.analytics.Analytics2
import belmevo.app.fundamental.contextutil.AppContextHolder
import belmevo.app.resource.keys.ErrorMessages2
import belmevo.app.ui.user.di.UserComponent
import belmevo.app.ui.user.databinding.ItemSettingValueBinding
import belmevo.app.ui.user.setting.viewmodel.SettingViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding

class CheckUpdateBinder : ViewModelBinding<SettingViewModel, ItemSettingValueBinding>() {
    private fun checkForUpdates(view: View) {
        Analytics2.logEvent("设置-支持", "检查更新")
        val component = UserComponent.instance()
        val updateChecker = component.userBusinessAccess()
        updateChecker.checkUpdate()
    }

    override fun bind(binder: Binder, viewModel: SettingViewModel, vb: ItemSettingValueBinding) {
        vb.setShowArrow(false)
        // 设置主标题
        vb.setTitle(ErrorMessages2.checkUpdateTitle.text())
        // 显示版本号
        vb.setValue("Ver: ${AppContextHolder.versionName()}")
        // 绑定点击
        vb.setOnItemClick { view -> checkForUpdates(view) }
    }
}
