/*
 * Hosts the user-entrance flow and owns the one UserEntranceViewModel that its fragments share
 * through safetyViewModel. createContentView first attaches the OAuth platforms to this activity.
 * It then inflates the layout and wires the binder, the navigation helper and a loading dialog to
 * the view model.
 */
package belmevo.app.ui.user.page.userentrance

import android.content.Intent
import android.view.View
import belmevo.app.ui.user.AnimRes
import belmevo.app.ui.user.di.UserComponent
import belmevo.app.ui.user.databinding.PageUserEntranceBinding
import belmevo.app.ui.user.page.userentrance.binding.UserEntranceBinder
import belmevo.app.ui.user.page.userentrance.binding.UserEntranceNavigationUtils
import belmevo.app.ui.user.page.userentrance.viewmodel.UserEntranceViewModel
import belmevo.app.uikit.activityandfragment.dialog.loading.LoadingDialogBinder
import belmevo.app.uikit.framework.toolbox.MVVMActivity

class UserEntranceActivity : MVVMActivity<UserEntranceViewModel>() {

  /**
   * lazy makes createViewModel and every fragment that reads safetyViewModel get the same
   * instance, created on first access.
   */
  val safetyViewModel: UserEntranceViewModel by lazy { UserEntranceViewModel() }
  override fun createViewModel(): UserEntranceViewModel {
    return safetyViewModel
  }

  override fun finish() {
    super.finish()
    // The transition is set after super.finish so these animations are used for closing this
    // activity.
    overridePendingTransition(AnimRes.finishEnter, AnimRes.finishExit)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Every result is forwarded to oAuthPlatforms, which createContentView attaches to this activity.
    UserComponent.getInstance().oAuthPlatforms
      .onActivityResult(this, requestCode, resultCode, data)
  }

  override fun createContentView(viewModel: UserEntranceViewModel): View {
    UserComponent.getInstance().oAuthPlatforms.attach(this)
    val binding = PageUserEntranceBinding.inflate(layoutInflater)
    UserEntranceBinder(supportFragmentManager).bind(viewModel, binding)
    UserEntranceNavigationUtils(this, viewModel.navigationEvent)
    // The loading dialog is given every observable the view model reports, spread into a vararg.
    LoadingDialogBinder(this, 11111,true, *viewModel.getAllObservables().toTypedArray())
    return binding.root
  }

}
