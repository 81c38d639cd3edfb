/*
 * Shows the email-input step of the entrance flow inside the activity's fragment container. It
 * uses the host activity's view model and hands the inflated layout to
 * UserEntranceEmailInputBinding.
 */
package belmevo.app.ui.user.page.userentrance.emailinput

import android.view.View
import belmevo.app.ui.user.databinding.ViewUserEntranceEmailInputBinding
import belmevo.app.ui.user.page.userentrance.UserEntranceActivity
import belmevo.app.ui.user.page.userentrance.emailinput.binding.UserEntranceEmailInputBinding
import belmevo.app.ui.user.page.userentrance.viewmodel.UserEntranceViewModel
import belmevo.app.uikit.framework.toolbox.ViewModelFragment

class UserEntranceEmailInputFragment : ViewModelFragment<UserEntranceViewModel>() {
  override fun createViewModel(): UserEntranceViewModel {
    // The cast requires the fragment to live inside UserEntranceActivity; any other host makes it
    // throw.
    return (activity as UserEntranceActivity).safetyViewModel
  }

  override fun createView(viewModel: UserEntranceViewModel): View {
    val binding = ViewUserEntranceEmailInputBinding.inflate(layoutInflater)
    UserEntranceEmailInputBinding(parentFragmentManager).bind(viewModel, binding)
    return binding.root
  }
}
