/*
 * Extends LoginNavigator with the settings page's own codes. Two of them are dialogs started for a
 * result under their navigation code, so the answers return to the page as results of 20001 and
 * 20005; the third is a plain activity start. Any code not matched here falls through to
 * LoginNavigator.
 */
package belmevo.app.ui.user.setting

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.login.ui.LoginNavigator
import belmevo.app.resource.keys.DialogStrings
import belmevo.app.resource.keys.ErrorMessages1
import belmevo.app.resource.keys.ThemeModeStrings
import belmevo.app.ui.user.di.UserComponent
import belmevo.app.ui.user.page.userchangeemail.UserChangeEmailActivity
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment
import belmevo.app.uikit.activityandfragment.dialog.SingleChoicesDialogFragment
import belmevo.app.uikit.activityandfragment.dialog.SingleChoicesDialogFragment.ChoiceItem
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationWrapper

/**
 * The settings page's navigation: 20001 the theme picker, 20004 the account's email page, 20005
 * the question before auto sync is turned off; sign-in (10002) and closing (1) as every page.
 */
class SettingNavigator(activity: AppCompatActivity, event: SingleUIEvent<NavigationData>) :
    LoginNavigator(activity, event) {

    override fun handleNavigation(wrapper: NavigationWrapper, navObj: NavigationData): Boolean {
        when (navObj.code) {
            // The theme choices are keyed by AppCompatDelegate's night-mode constants, so the
            // picked key is already a night-mode value and needs no conversion. The mode currently
            // in the local settings is the preselected item.
            20001 -> wrapper.showDialogForResult(SingleChoicesDialogFragment::class.java,
                SingleChoicesDialogFragment.createArguments(ErrorMessages1.themeTitle.text, listOf(
                    ChoiceItem(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, ThemeModeStrings.followSystem.text),
                    ChoiceItem(AppCompatDelegate.MODE_NIGHT_NO, ThemeModeStrings.light.text),
                    ChoiceItem(AppCompatDelegate.MODE_NIGHT_YES, ThemeModeStrings.dark.text)),
                    UserComponent.getInstance().localSettings.nightMode(),
                    negativeText = DialogStrings.negativeButton.text), navObj.code)
            // A plain start, not for a result, so nothing comes back to the settings page from it.
            20004 -> wrapper.startIntent(Intent(wrapper.activity, UserChangeEmailActivity::class.java))
            // Only the message is set; the answer returns as the result of request code 20005.
            20005 -> wrapper.showDialogForResult(ConfirmDialogFragment::class.java,
                ConfirmDialogFragment.createArguments(message = ErrorMessages1.autoSyncOff.text), navObj.code)
            else -> return super.handleNavigation(wrapper, navObj)
        }
        // Every branch that reaches here has handled its code.
        return true
    }
}
