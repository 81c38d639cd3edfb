package belmevo.app.ui.user.page.userentrance.binding

import androidx.fragment.app.FragmentManager
import belmevo.app.ui.base.binding.block.BlockBinder
import belmevo.app.ui.user.UserIds
import belmevo.app.ui.user.databinding.UserEntranceLayoutBinding
import belmevo.app.ui.user.page.userentrance.emailinput.UserEntranceEmailInputFragment
import belmevo.app.ui.user.page.userentrance.viewmodel.UserEntranceViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.utils.navigation.NavigationHelper

/**
 * 登录/注册页ViewBinding
 * 邮箱输入
 */
class UserEntranceBinder(private val fragmentManager: FragmentManager): ViewModelBinding<UserEntranceViewModel, UserEntranceLayoutBinding>() {
    /**
     * Each bind replaces the container with a new email input fragment, dropping whatever fragment
     * was there.
     */
    override fun bind(binder: Binder, viewModel: UserEntranceViewModel, vb: UserEntranceLayoutBinding) {
        //添加邮箱输入页
        fragmentManager.beginTransaction().replace(
        //容器ID
        UserIds.fragmentContainer, UserEntranceEmailInputFragment()).commit()
        //点击时交给导航事件处理
        vb.setNavigateClick { v ->
            NavigationHelper.navigate(viewModel.navigationEvent)
        }
        // Block data is bound through the same binder as the rest of this page.
        BlockBinder.bind(binder, viewModel, viewModel.blockData)
    }
}
