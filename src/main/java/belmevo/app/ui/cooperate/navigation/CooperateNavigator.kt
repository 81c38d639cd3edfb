/*
 * Handles navigation for cooperate screens without any codes of its own. The when has only an else
 * branch, so every NavigationData goes to the base NavigationHandler, and the class stays open for
 * subclasses.
 */
package belmevo.app.ui.cooperate.navigation

import androidx.appcompat.app.AppCompatActivity
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationHandler
import belmevo.app.uikit.utils.navigation.NavigationWrapper

open class CooperateNavigator(activity: AppCompatActivity, event: SingleUIEvent<NavigationData>) : NavigationHandler(activity, event) {

    override fun handleNavigation(wrapper: NavigationWrapper, navObj: NavigationData): Boolean {
        return when (navObj.code) {
            else -> super.handleNavigation(wrapper, navObj)
        }
    }
}
