/*
 * Lists every country and saves the tapped one to the account through the view model. The rows are
 * the indices of countryNames; each is bound to its name, checked when it equals the view model's
 * countryIndex, and a click calls changeCountry with that index. Navigation goes through
 * LoginNavigator, and requestState drives a loading dialog while a save is in flight.
 */
package belmevo.app.ui.user.page.usercountry

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import belmevo.app.login.ui.LoginNavigator
import belmevo.app.resource.keys.TextKeys
import belmevo.app.ui.user.UserCenterIds
import belmevo.app.ui.user.databinding.ItemUserCountryListBinding
import belmevo.app.ui.user.databinding.PageUserCountryBinding
import belmevo.app.ui.user.page.usercountry.viewmodel.UserCountryViewModel
import belmevo.app.uikit.IdResources
import belmevo.app.uikit.activityandfragment.dialog.loading.LoadingDialogBinder
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.binding.list.BinderItem
import belmevo.app.uikit.binding.list.BinderItemList
import belmevo.app.uikit.databinding.ActivityBaseBinding
import belmevo.app.uikit.databinding.AppbarCommonOutlineBinding
import belmevo.app.uikit.databinding.utils.BindingUtils
import belmevo.app.uikit.framework.toolbox.MVVMActivity
import belmevo.app.uikit.widget.recycler.binder
import java.util.Locale

/**
 * The account's country: the countries by their index, the account's checked; a tap saves one.
 */
class UserCountryActivity : MVVMActivity<UserCountryViewModel>() {
    companion object {
        /** The countries' names, by the index the account keeps. */
        val countryNames: List<String> by lazy { Locale.getISOCountries().map { Locale("", it).displayCountry } }
    }

    override fun createViewModel() = UserCountryViewModel()

    override fun createContentView(viewModel: UserCountryViewModel): View {
        val vb = ActivityBaseBinding.inflate(layoutInflater)
        (BindingUtils.inflate(vb.toolbar, IdResources.appbarCommonOutline) as AppbarCommonOutlineBinding).apply {
            setTitle(TextKeys.country.text)
            setNavigationClick { viewModel.navigationEvent.navigate(1) }
        }
        val rows = BinderItemList()
        rows.register(UserCenterIds.item_user_country_list, object : ViewModelBinding<Int, ItemUserCountryListBinding>() {
            override fun bind(binder: Binder, index: Int, row: ItemUserCountryListBinding) {
                row.name.text = countryNames[index]
                // The check is read when the row is bound, so it follows countryIndex only when
                // rows are bound again.
                row.name.isChecked = index == viewModel.countryIndex.get()
                row.name.setOnClickListener { viewModel.changeCountry(index) }
            }
        })
        (BindingUtils.inflate(vb.content, UserCenterIds.page_user_country) as PageUserCountryBinding)
            .recyclerView.binder(rows, LinearLayoutManager(this))
        // Every index is submitted at once; for example, index 0 is the country of the first code.
        rows.submitItems(countryNames.indices.map { BinderItem(UserCenterIds.item_user_country_list, it) })
        LoginNavigator(this, viewModel.navigationEvent)
        LoadingDialogBinder(this, -1, false, viewModel.requestState)
        return vb.root
    }
}
