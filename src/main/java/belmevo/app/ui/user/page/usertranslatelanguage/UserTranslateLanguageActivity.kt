/*
 * Shows the shared language list for the translation target with a plain MVVMViewModel, reading
 * and writing the choice in the app settings.
 */
package belmevo.app.ui.user.page.usertranslatelanguage

import android.view.View
import belmevo.app.resource.keys.TranslateLanguageKeys
import belmevo.app.resource.keys.TranslateLanguageNames
import belmevo.app.ui.user.di.UserComponent
import belmevo.app.ui.user.page.language.support.languageList
import belmevo.app.uikit.framework.toolbox.MVVMActivity
import belmevo.app.uikit.framework.toolbox.MVVMViewModel
import belmevo.app.uikit.utils.navigation.NavigationHandler

/**
 * The languages events can be translated into, the chosen one checked; a tap keeps the choice and
 * closes the page.
 */
class UserTranslateLanguageActivity : MVVMActivity<MVVMViewModel>() {
    override fun createViewModel() = MVVMViewModel()

    override fun createContentView(viewModel: MVVMViewModel): View {
        // A plain handler is enough, because the only code this page sends is 1, which closes it.
        NavigationHandler(this, viewModel.navigationEvent)
        val settings = UserComponent.getInstance().appSettings
        return languageList(TranslateLanguageKeys.translateLanguage.text, TranslateLanguageNames.displayName,
            settings.getString(TranslateLanguageNames.translateLanguage, settings.getLanguage())) {
            // The choice is saved before the close is requested.
            settings.putString(TranslateLanguageNames.translateLanguage, it)
            viewModel.navigationEvent.navigate(1)
        }
    }
}
