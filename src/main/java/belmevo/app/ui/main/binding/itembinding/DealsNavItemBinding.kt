/*
 * Binds the deals item of the bottom bar to YQMainViewModel. dealsUnread drives the dot and
 * selectedTab drives the selected look. A tap writes 1 into selectedTab.
 */
package belmevo.app.ui.main.binding.itembinding

import android.view.HapticFeedbackConstants
import android.view.animation.AnimationUtils
import belmevo.app.R
import belmevo.app.main.ListItemSharedBinding
import belmevo.app.ui.main.viewmodel.YQMainViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager

/**
 * The bottom bar's item of deals tab (1): a tap selects the tab, and a dot shows while it has unread items.
 */
class DealsNavItemBinding : ViewModelBinding<YQMainViewModel, ListItemSharedBinding>(),
    YQGridLayoutManager.SpanSizeProvider {
    /**
     * Each item takes one span of the bar's grid.
     */
    override fun getSize(): Int = 1

    override fun bind(binder: Binder, viewModel: YQMainViewModel, vb: ListItemSharedBinding) {
        vb.iconView.setImageResource(R.drawable.iv_nav_deals)
        binder.observe(viewModel.dealsUnread) {
            // A null count leaves the dot as it was; any positive count shows it.
            it?.let { vb.setShowDot(it > 0) }
            arrayOf()
        }
        vb.setClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            // This check is read before the set below, so the icon animates only when switching
            // over from another tab.
            if (viewModel.selectedTab.get() != 1) {
                vb.iconView.startAnimation(AnimationUtils.loadAnimation(it.context, R.anim.bottom_nav_icon_anim))
            }
            viewModel.selectedTab.set(1)
        }
        binder.observe(viewModel.selectedTab) {
            vb.setSelected(it == 1)
            arrayOf()
        }
    }
}
