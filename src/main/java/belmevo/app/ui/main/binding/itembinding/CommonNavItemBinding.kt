/*
 * Binds a generic bottom-bar item from a pair of view model and tab id. The item highlights itself
 * while selectedTab equals its id, and on click writes its id into selectedTab. The main binding
 * then turns that value into a pager move and bar styling.
 */
package belmevo.app.ui.main.binding.itembinding

import android.view.HapticFeedbackConstants
import android.view.animation.AnimationUtils
import belmevo.app.R
import belmevo.app.main.ListItemSharedBinding
import belmevo.app.fundamental.Tools.pair.DataPair
import belmevo.app.resource.keys.UserKeys
import belmevo.app.ui.main.viewmodel.YQMainViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager

class CommonNavItemBinding : ViewModelBinding<DataPair<YQMainViewModel, Int>, ListItemSharedBinding>(),
    YQGridLayoutManager.SpanSizeProvider {
    /**
     * Takes one column of the bar's grid.
     */
    override fun getSize(): Int {
        return 1
    }

    override fun bind(binder: Binder, vm: DataPair<YQMainViewModel, Int>, vb: ListItemSharedBinding) {
        val viewModel = vm.first()
        val tabId = vm.second()

        // 用户 tab
        if (tabId == 2) {
            vb.iconView.setImageResource(R.drawable.iv_nav_user)
            vb.setTitleText(UserKeys.user.text)
            binder.observe(viewModel.userCenterUnread) {
                // A null unread count leaves the dot as it was.
                it?.let {
                    vb.setShowDot(it > 0)
                }
                arrayOf()
            }
        }
        vb.setClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            // The icon animates only when the tap moves to another tab, not when the current tab
            // is tapped again.
            if (viewModel.selectedTab.get() != tabId) {
                vb.iconView.startAnimation(AnimationUtils.loadAnimation(it.context, R.anim.bottom_nav_icon_anim))
            }
            viewModel.selectedTab.set(tabId)
        }


        binder.observe(viewModel.selectedTab) {
            vb.setSelected(it == tabId)
            arrayOf()
        }
    }
}
