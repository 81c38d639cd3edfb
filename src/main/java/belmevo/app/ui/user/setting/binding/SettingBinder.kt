package belmevo.app.ui.user.setting.binding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import belmevo.app.resource.keys.ListState
import belmevo.app.ui.user.UserCenterIds
import belmevo.app.ui.user.UserDimens
import belmevo.app.ui.user.setting.binding.rows.AutoSyncSwitchBinder
import belmevo.app.ui.user.setting.binding.rows.CheckUpdateBinder
import belmevo.app.ui.user.setting.binding.rows.NotifySwitchBinder
import belmevo.app.ui.user.setting.binding.rows.ThemeModeBinder
import belmevo.app.ui.user.setting.viewmodel.SettingViewModel
import belmevo.app.uikit.layouts.ActivitySearchResultBinding
import belmevo.app.uikit.layouts.ContentBinding2
import belmevo.app.uikit.layouts.ToolbarViewModel
import belmevo.app.uikit.layouts.stub.inflateBinding
import belmevo.app.uikit.layouts.stub.inflateRecyclerContent
import belmevo.app.uikit.mvvm.Binder
import belmevo.app.uikit.mvvm.ViewModelBinding
import belmevo.app.uikit.mvvm.list.BinderItem
import belmevo.app.uikit.mvvm.list.BinderItemList
import belmevo.app.uikit.utils.DisplayUtils
import belmevo.app.uikit.widget.recycler.DividerDecoration
import belmevo.app.uikit.widget.recycler.bindAdapter

// UI 绑定：RecyclerView + 各设置项行绑定器。
class SettingBinder : ViewModelBinding<SettingViewModel, ActivitySearchResultBinding>() {
    private fun setupRecycler(contentBinding: ContentBinding2) {
        val items = BinderItemList().apply {
            register(UserCenterIds.settingNotifyRow, NotifySwitchBinder())
            register(UserCenterIds.settingAutoSyncRow, AutoSyncSwitchBinder())
            register(UserCenterIds.settingThemeRow, ThemeModeBinder())
            register(UserCenterIds.settingUpdateRow, CheckUpdateBinder())
        }
        contentBinding.recyclerView.bindAdapter(
            items,
            DividerDecoration(
                contentBinding.recyclerView.context,
                RecyclerView.VERTICAL,
                DisplayUtils.dimenToPx(UserDimens.settingDivider)
            )
        )
    }

    private fun setupToolbar(vb: ActivitySearchResultBinding, vm: SettingViewModel) {
        vb.toolbar.inflateBinding<ToolbarViewModel>(UserCenterIds.toolbar).apply {
            setTitle(ListState.settingTitle.text())
            setOnNavigationClick { onToolbarNavigate(vm, it) }
        }
    }

    private fun onToolbarNavigate(viewModel: SettingViewModel, v: View) {
        viewModel.events.emit(1)
    }

    override fun onBind(binder: Binder, viewModel: SettingViewModel, vb: ActivitySearchResultBinding) {
        setupToolbar(vb, viewModel)
        val contentBinding = vb.content.inflateRecyclerContent(true, true)
        setupRecycler(contentBinding)
        bindItems(contentBinding, viewModel)
    }

    private fun bindItems(contentBinding: ContentBinding2, model: SettingViewModel) {
        val items = ArrayList<BinderItem>()
        items.add(BinderItem(UserCenterIds.settingAutoSyncRow, model))
        items.add(BinderItem(UserCenterIds.settingThemeRow, model))
        items.add(BinderItem(UserCenterIds.settingUpdateRow, model))
        (contentBinding.recyclerView.adapter as? BinderItemList)?.setItems(items)
    }
}
