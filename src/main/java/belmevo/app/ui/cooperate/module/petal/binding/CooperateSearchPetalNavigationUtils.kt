/*
 * Adds nothing to CooperateNavigator. It passes the activity and the navigation event straight
 * through, so navigation here behaves exactly as in CooperateNavigator.
 */
package belmevo.app.ui.cooperate.module.petal.binding

import androidx.appcompat.app.AppCompatActivity
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.ui.cooperate.navigation.CooperateNavigator
import belmevo.app.uikit.utils.navigation.NavigationData

class CooperateSearchPetalNavigationUtils(activity: AppCompatActivity, event: SingleUIEvent<NavigationData>) : CooperateNavigator(activity, event)
