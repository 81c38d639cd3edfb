/*
 * Binds the interface-language row. The row gets a fixed title and a subtitle naming the stored
 * app language, and a tap sends navigation code 20002, which LanguageNavigation turns into the app
 * language page.
 */
package belmevo.app.ui.user.page.language.support.item

import android.view.View
import belmevo.app.resource.keys.LanguageCodes
import belmevo.app.resource.keys.ListState
import belmevo.app.ui.user.di.UserComponent
import belmevo.app.ui.user.databinding.ItemCommonUserLanguageBinding
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class InterfaceLanguageItem : ViewModelBinding<MVVMViewModel, ItemCommonUserLanguageBinding>() {

    override fun bind(binder: Binder, viewModel: MVVMViewModel, vb: ItemCommonUserLanguageBinding) {
        vb.title = ListState.interfaceLanguage.text
        val userComponent = UserComponent.getInstance()
        // The current language is used as the default for the stored appLanguage value. If no app
        // language has been saved, the subtitle shows the name of getLanguage()'s code.
        val preferCacheLanguageCode = userComponent.appSettings.getLanguage()
        val langName = userComponent.appSettings.getString(LanguageCodes.appLanguage, preferCacheLanguageCode)
        // The stored code is turned into a readable name through the languageName key table.
        vb.subtitle = LanguageCodes.languageName.getTextForKey(langName)
        // The listener captures the view model passed to this bind, which is the one carried by
        // the BinderItem.
        vb.onClick = View.OnClickListener {
            onSelectInterfaceLanguage(viewModel, it)
        }
    }

    // 20002 opens the app language page
    private fun onSelectInterfaceLanguage(viewModel: MVVMViewModel, view: View) =
        viewModel.navigationEvent.navigate(20002)
}
