/*
 * Binds the translation-language row. The row gets a fixed title and a subtitle naming the stored
 * translation language, and a tap sends navigation code 20003, which LanguageNavigation maps to
 * the translate language page.
 */
package belmevo.app.ui.user.page.language.support.item

import android.view.View
import belmevo.app.resource.keys.TranslateLanguageKeys
import belmevo.app.resource.keys.TranslateLanguageNames
import belmevo.app.ui.user.di.UserComponent
import belmevo.app.ui.user.databinding.ItemCommonUserLanguageBinding
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class TranslateLanguageItem : ViewModelBinding<MVVMViewModel, ItemCommonUserLanguageBinding>() {

    override fun bind(binder: Binder, viewModel: MVVMViewModel, vb: ItemCommonUserLanguageBinding) {
        vb.title = TranslateLanguageKeys.translateLanguage.text
        val appSettings = UserComponent.getInstance().appSettings

        // The saved translateLanguage value is looked up with getLanguage() as its default, so
        // until a translation language is chosen, the subtitle names the current language. The
        // code is then shown through the displayName table.
        vb.subtitle = TranslateLanguageNames.displayName.getTextForKey(
            appSettings.getString(TranslateLanguageNames.translateLanguage, appSettings.getLanguage()))
        // The listener uses the view model from this bind call, so the code reaches whichever
        // navigator listens on that model's event.
        vb.onClick = View.OnClickListener {
            onSelectTranslateLanguage(viewModel, it)
        }
    }

    // 20003 opens the translate language page
    private fun onSelectTranslateLanguage(viewModel: MVVMViewModel, view: View) =
        viewModel.navigationEvent.navigate(20003)
}
