/*
 * Maps the plans page's two navigation codes onto Android screens, each started for a result under
 * the same code; any other code returns false and counts as unhandled.
 */
package belmevo.app.ui.user.page.userplan.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.ui.user.page.userplan.PayResultDialog
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationHandler
import belmevo.app.uikit.utils.navigation.NavigationWrapper

/**
 * The plans page's navigation: 20001 opens the billing service's payment page for the order in
 * data, 20002 shows PayResultDialog with the arguments in data; both answer the page's view model.
 */
class UserPlanNavigator(activity: AppCompatActivity, event: SingleUIEvent<NavigationData>) :
    NavigationHandler(activity, event) {

    override fun handleNavigation(wrapper: NavigationWrapper, navObj: NavigationData): Boolean {
        when (navObj.code) {
            // The request code equals the navigation code, which
            // UserPlanViewModel.onActivityResult tests before asking the pay server about the
            // order; data is the order id, placed into the query string as is.
            20001 -> wrapper.activity.startActivityForResult(
                Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://pay/create?orderId=${navObj.data}")), 20001)
            // The data must be a Bundle here; anything else, null included, fails the cast.
            20002 -> wrapper.showDialogForResult(PayResultDialog::class.java, navObj.data as Bundle, 20002)
            else -> return false
        }
        return true
    }
}
