/*
 * Shows the current night mode on the theme row by observing SettingViewModel.themeMode and
 * mapping the AppCompatDelegate mode to a label. A click starts theme selection; the chosen mode
 * comes back through the view model's onActivityResult, which updates themeMode and so relabels
 * the row.
 */
package belmevo.app.ui.user.setting.binding.rows

import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import belmevo.app.resource.keys.ErrorMessages1
import belmevo.app.resource.keys.ThemeModeStrings
import belmevo.app.ui.user.databinding.ItemSettingTextBinding
import belmevo.app.ui.user.setting.viewmodel.SettingViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding

class ThemeModeBinder : ViewModelBinding<SettingViewModel, ItemSettingTextBinding>() {
    private fun applyThemeMode(vb: ItemSettingTextBinding, mode: Int?): Array<Binder> {
        // A null mode leaves the current label unchanged.
        if (mode != null) {
            // For example, MODE_NIGHT_AUTO_BATTERY (3) matches no branch, so it shows follow
            // system on API 28 and above and light below that.
            when (mode) {
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> vb.setValue(ThemeModeStrings.followSystem.text)
                AppCompatDelegate.MODE_NIGHT_NO -> vb.setValue(ThemeModeStrings.light.text)
                AppCompatDelegate.MODE_NIGHT_YES -> vb.setValue(ThemeModeStrings.dark.text)
                else -> vb.setValue(
                    // 其他取值：SDK 28 及以上显示跟随系统，否则显示浅色
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        ThemeModeStrings.followSystem.text else ThemeModeStrings.light.text
                )
            }
        }
        return arrayOf()
    }

    private fun onThemeRowClicked(viewModel: SettingViewModel, view: View) {
        // 20001：主题选择，结果在 SettingViewModel.onActivityResult 中处理
        viewModel.navigationEvent.navigate(20001)
    }

    override fun bind(binder: Binder, viewModel: SettingViewModel, vb: ItemSettingTextBinding) {
        vb.setTitle(ErrorMessages1.themeTitle.text)
        // The value label is set only by this observer; bind never sets it directly.
        binder.observe(viewModel.themeMode) { applyThemeMode(vb, it) }
        vb.setOnItemClick { view -> onThemeRowClicked(viewModel, view) }
    }
}
