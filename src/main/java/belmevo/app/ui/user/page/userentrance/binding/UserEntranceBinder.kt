/*
 * Sets up the sign-in/sign-up entrance page. On bind it puts the email input fragment into the
 * shared container, sends the navigate click to the view model's navigation event, and ties the
 * blocking UI to the view model's processing state.
 */
package belmevo.app.ui.user.page.userentrance.binding

import androidx.fragment.app.FragmentManager
import belmevo.app.ui.base.binding.block.BlockBinder
import belmevo.app.ui.user.UserIds
import belmevo.app.ui.user.databinding.PageUserEntranceBinding
import belmevo.app.ui.user.page.userentrance.emailinput.UserEntranceEmailInputFragment
import belmevo.app.ui.user.page.userentrance.viewmodel.UserEntranceViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding

/**
 * 登录/注册页ViewBinding
 * 邮箱输入
 */
class UserEntranceBinder(private val fragmentManager: FragmentManager): ViewModelBinding<UserEntranceViewModel, PageUserEntranceBinding>() {
    override fun bind(binder: Binder, viewModel: UserEntranceViewModel, vb: PageUserEntranceBinding) {
        //添加邮箱输入页
        fragmentManager.beginTransaction().replace(
        //容器ID
        UserIds.fragmentContainer, UserEntranceEmailInputFragment()).commit()
        //点击时交给导航事件处理
        vb.setNavigateClick { v ->
            viewModel.navigationEvent.navigate(1)
        }
        BlockBinder.bind(binder, viewModel, viewModel.processing)
    }
}
