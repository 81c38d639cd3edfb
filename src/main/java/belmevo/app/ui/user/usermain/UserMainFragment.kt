/*
 * Inflates the user centre page, binds it to the view model and attaches UserCenterNavigator to
 * the hosting activity, which carries out the view model's navigation codes.
 */
package belmevo.app.ui.user.usermain

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.ui.user.databinding.PageUserCenterBinding
import belmevo.app.ui.user.usercenter.binding.UserCenterBinding
import belmevo.app.ui.user.usercenter.binding.UserCenterNavigator
import belmevo.app.ui.user.usercenter.viewmodel.UserCenterViewModel
import belmevo.app.uikit.framework.toolbox.ViewModelFragment

/**
 * The main screen's user tab: the user centre.
 */
class UserMainFragment : ViewModelFragment<UserCenterViewModel>() {
    override fun createView(viewModel: UserCenterViewModel): View {
        val vb = PageUserCenterBinding.inflate(layoutInflater)
        UserCenterBinding().bind(viewModel, vb)
        // The cast needs the host to be an AppCompatActivity; any other host throws here.
        UserCenterNavigator(requireActivity() as AppCompatActivity, viewModel.navigationEvent)
        return vb.root
    }

    override fun createViewModel() = UserCenterViewModel()
}
