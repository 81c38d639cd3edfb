/*
 * Shows the interface language picker, wiring navigation and a loading dialog to the view model
 * before it builds the list. The stored app language is resolved to a key of the language names,
 * so the matching row is checked. A tapped key goes straight to the view model's switchLanguage,
 * whose request drives the loading dialog.
 */
package belmevo.app.ui.user.page.userapplanguage

import android.view.View
import belmevo.app.resource.keys.LanguageCodes
import belmevo.app.resource.keys.ListState
import belmevo.app.ui.user.di.UserComponent
import belmevo.app.ui.user.page.language.support.languageList
import belmevo.app.ui.user.page.userapplanguage.viewmodel.UserAppLanguageViewModel
import belmevo.app.uikit.activityandfragment.dialog.loading.LoadingDialogBinder
import belmevo.app.uikit.framework.toolbox.MVVMActivity
import belmevo.app.uikit.utils.navigation.NavigationHandler

/**
 * The interface languages, the current one checked; a tap switches to the language.
 */
class UserAppLanguageActivity : MVVMActivity<UserAppLanguageViewModel>() {
    override fun createViewModel() = UserAppLanguageViewModel()

    override fun createContentView(viewModel: UserAppLanguageViewModel): View {
        NavigationHandler(this, viewModel.navigationEvent)
        LoadingDialogBinder(this, 0, false, viewModel.request)
        return languageList(ListState.interfaceLanguage.text, LanguageCodes.languageName,
            LanguageCodes.resolve(UserComponent.getInstance().appSettings.getLanguage()), viewModel::switchLanguage)
    }
}
