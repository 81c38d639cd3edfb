/*
 * Builds a settings screen that lists two language rows, interface and translation, in a vertical
 * list under an outlined app bar. The content view connects a LanguageNavigation to the view
 * model's navigation event and registers one item binder for each row id. onResume then submits
 * both rows on every resume. Row taps and the back arrow all send codes through
 * viewModel.navigationEvent, and LanguageNavigation turns those codes into page changes.
 */
package belmevo.app.ui.user.page.language

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import belmevo.app.resource.keys.AppUserCenterPMainKeys
import belmevo.app.ui.user.UserCenterIds
import belmevo.app.ui.user.UserDimens
import belmevo.app.ui.user.page.language.support.LanguageNavigation
import belmevo.app.ui.user.page.language.support.item.InterfaceLanguageItem
import belmevo.app.ui.user.page.language.support.item.TranslateLanguageItem
import belmevo.app.uikit.IdResources
import belmevo.app.uikit.binding.list.BinderItem
import belmevo.app.uikit.binding.list.BinderItemList
import belmevo.app.uikit.databinding.ActivityBaseBinding
import belmevo.app.uikit.databinding.ViewCommonRecyclerviewBinding
import belmevo.app.uikit.databinding.AppbarCommonOutlineBinding
import belmevo.app.uikit.databinding.utils.BindingUtils
import belmevo.app.uikit.framework.toolbox.MVVMActivity
import belmevo.app.uikit.framework.toolbox.MVVMViewModel
import belmevo.app.uikit.utils.DisplayUtils
import belmevo.app.uikit.widget.recycler.DividerDecoration
import belmevo.app.uikit.widget.recycler.binder

class UserLanguageActivity : MVVMActivity<MVVMViewModel>() {
    /**
     * Assigned only in createContentView. onResume depends on that having run first, or it throws
     * on the uninitialized property.
     */
    private lateinit var adapter: BinderItemList
    override fun createViewModel(): MVVMViewModel = MVVMViewModel()

    override fun createContentView(viewModel: MVVMViewModel): View {
        // The navigator is built but not stored. It is given the activity and the view model's
        // event before any row can send a code.
        LanguageNavigation(this, viewModel.navigationEvent)
        val activitySearchResultBinding = ActivityBaseBinding.inflate(layoutInflater)
        (BindingUtils.inflate(activitySearchResultBinding.toolbar,
            IdResources.appbarCommonOutline) as AppbarCommonOutlineBinding).apply {
            setTitle(AppUserCenterPMainKeys.featureLanguage.text)
            // The back arrow does not finish the activity itself. It sends code 1 through the same
            // event, and LanguageNavigation hands that code to LoginNavigator because it handles
            // only 20002 and 20003.
            setNavigationClick { onBackClicked(viewModel, it) }
        }

        val simpleRecyclerBinding2 = BindingUtils.inflate(activitySearchResultBinding.content,
            IdResources.viewCommonRecyclerview) as ViewCommonRecyclerviewBinding

        // Each id used in a BinderItem in onResume must be registered here, which pairs the id
        // with the binder that fills its row.
        adapter = BinderItemList().apply {
            register(UserCenterIds.item_setting_interface_language, InterfaceLanguageItem())
            register(UserCenterIds.item_setting_translate_language, TranslateLanguageItem())
        }

        simpleRecyclerBinding2.recyclerView.binder(adapter, LinearLayoutManager(this))
        simpleRecyclerBinding2.recyclerView.addItemDecoration(
            DividerDecoration(simpleRecyclerBinding2.root.context,
                LinearLayoutManager.VERTICAL,
                DisplayUtils.getDimens(UserDimens.padding_16))
        )
        return activitySearchResultBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Both items are rebuilt on each resume with the same view model, so their listeners send
        // codes to the navigator wired in createContentView.
        adapter.submitItems(listOf(BinderItem(UserCenterIds.item_setting_interface_language,
            getViewModel()),
            BinderItem(UserCenterIds.item_setting_translate_language,
                getViewModel())))
    }

    private fun onBackClicked(viewModel: MVVMViewModel, view: View) =
        viewModel.navigationEvent.navigate(1)
}
