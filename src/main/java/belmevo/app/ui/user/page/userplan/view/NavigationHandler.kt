package belmevo.app.ui.user.page.userplan.view

import androidx.appcompat.app.AppCompatActivity
import belmevo.app.login.ui.LoginNavigator
import belmevo.app.uikit.utils.navigation.NavigationEvent

/** The plans page's navigation: the account codes; its own come with the plans work (issue 14). */
class NavigationHandler(activity: AppCompatActivity, event: NavigationEvent) : LoginNavigator(activity, event)
