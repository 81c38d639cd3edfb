/*
 * Builds the settings screen: bind inflates a common app bar into the toolbar slot and a recycler
 * layout into the content slot, then fills the list with four rows. Each row is drawn by its own
 * row binder, registered under a UserCenterIds key. The list is then fed BinderItem entries that
 * carry the same keys and the shared SettingViewModel, so the key picks which binder renders each
 * row. Registration must come before the items are submitted, because submission reaches the list
 * through the recycler's adapter.
 */
package belmevo.app.ui.user.setting.binding

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import belmevo.app.resource.keys.ListState
import belmevo.app.ui.user.UserCenterIds
import belmevo.app.ui.user.UserDimens
import belmevo.app.ui.user.setting.binding.rows.AutoSyncSwitchBinder
import belmevo.app.ui.user.setting.binding.rows.CheckUpdateBinder
import belmevo.app.ui.user.setting.binding.rows.NotifySwitchBinder
import belmevo.app.ui.user.setting.binding.rows.ThemeModeBinder
import belmevo.app.ui.user.setting.viewmodel.SettingViewModel
import belmevo.app.uikit.databinding.ActivityBaseBinding
import belmevo.app.uikit.databinding.ViewCommonRecyclerviewBinding
import belmevo.app.uikit.databinding.AppbarCommonOutlineBinding
import belmevo.app.uikit.IdResources
import belmevo.app.uikit.databinding.utils.BindingUtils
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.binding.list.BinderItem
import belmevo.app.uikit.binding.list.BinderItemList
import belmevo.app.uikit.utils.DisplayUtils
import belmevo.app.uikit.widget.recycler.DividerDecoration
import belmevo.app.uikit.widget.recycler.binder

// UI 绑定：RecyclerView + 各设置项行绑定器。
class SettingBinder : ViewModelBinding<SettingViewModel, ActivityBaseBinding>() {
    private fun setupRecycler(contentBinding: ViewCommonRecyclerviewBinding) {
        // Row binders are registered here, and the row items are submitted separately in
        // bindItems; a key submitted without a registration here has no binder to render it.
        val items = BinderItemList().apply {
            register(UserCenterIds.settingNotifyRow, NotifySwitchBinder())
            register(UserCenterIds.settingAutoSyncRow, AutoSyncSwitchBinder())
            register(UserCenterIds.settingThemeRow, ThemeModeBinder())
            register(UserCenterIds.settingUpdateRow, CheckUpdateBinder())
        }
        // Installs the registered list on the recycler with a vertical linear layout; bindItems
        // later reads it back through the adapter.
        contentBinding.recyclerView.binder(items, LinearLayoutManager(contentBinding.recyclerView.context))
        contentBinding.recyclerView.addItemDecoration(
            DividerDecoration(
                contentBinding.recyclerView.context,
                RecyclerView.VERTICAL,
                DisplayUtils.getDimens(UserDimens.settingDivider)
            )
        )
    }

    private fun setupToolbar(vb: ActivityBaseBinding, vm: SettingViewModel) {
        (BindingUtils.inflate(vb.toolbar, IdResources.appbarCommonOutline) as AppbarCommonOutlineBinding).apply {
            setTitle(ListState.settingTitle.text)
            setNavigationClick { onToolbarNavigate(vm, it) }
        }
    }

    private fun onToolbarNavigate(viewModel: SettingViewModel, v: View) {
        viewModel.navigationEvent.navigate(1)
    }

    override fun bind(binder: Binder, viewModel: SettingViewModel, vb: ActivityBaseBinding) {
        setupToolbar(vb, viewModel)
        val contentBinding = BindingUtils.inflate(vb.content, IdResources.viewCommonRecyclerview) as ViewCommonRecyclerviewBinding
        setupRecycler(contentBinding)
        // Must follow setupRecycler, because bindItems finds the list through
        // recyclerView.adapter; if no BinderItemList is installed, the safe cast drops the
        // submission without error.
        bindItems(contentBinding, viewModel)
    }

    private fun bindItems(contentBinding: ViewCommonRecyclerviewBinding, model: SettingViewModel) {
        // Submission order is display order: notify, auto sync, theme, then update, and every item
        // carries the same view model.
        val items = ArrayList<BinderItem>()
        items.add(BinderItem(UserCenterIds.settingNotifyRow, model))
        items.add(BinderItem(UserCenterIds.settingAutoSyncRow, model))
        items.add(BinderItem(UserCenterIds.settingThemeRow, model))
        items.add(BinderItem(UserCenterIds.settingUpdateRow, model))
        (contentBinding.recyclerView.adapter as? BinderItemList)?.submitItems(items)
    }
}
