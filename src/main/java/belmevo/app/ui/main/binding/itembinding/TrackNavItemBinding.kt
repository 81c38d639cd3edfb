/*
 * Binds the track item of the bottom bar to YQMainViewModel in the same way as the deals item, but
 * for tab 0, with trackUnread driving the dot. A tap on tab 0 while it is already selected posts
 * to the "CHANNEL_TRACK_RE_CLICK" bus channel instead of animating.
 */
package belmevo.app.ui.main.binding.itembinding

import android.view.HapticFeedbackConstants
import android.view.animation.AnimationUtils
import belmevo.app.R
import belmevo.app.fundamental.databus.LiveDataBus
import belmevo.app.main.ListItemSharedBinding
import belmevo.app.ui.main.viewmodel.YQMainViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager

/**
 * The bottom bar's item of track tab (0): a tap selects the tab (or, on show, tells its lists), and a
 * dot shows while it has unread items.
 */
class TrackNavItemBinding : ViewModelBinding<YQMainViewModel, ListItemSharedBinding>(),
    YQGridLayoutManager.SpanSizeProvider {
    /**
     * Each item takes one span of the bar's grid.
     */
    override fun getSize(): Int = 1

    override fun bind(binder: Binder, viewModel: YQMainViewModel, vb: ListItemSharedBinding) {
        vb.iconView.setImageResource(R.drawable.iv_nav_track)
        binder.observe(viewModel.trackUnread) {
            // A null count leaves the dot as it was.
            it?.let { vb.setShowDot(it > 0) }
            arrayOf()
        }
        vb.setClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            // This check runs before selectedTab is set to 0, so it still sees the tab that was
            // showing.
            if (viewModel.selectedTab.get() != 0) {
                vb.iconView.startAnimation(AnimationUtils.loadAnimation(it.context, R.anim.bottom_nav_icon_anim))
            } else {
                // A tap on the tab on show tells the track lists (they scroll to the first unread number).
                LiveDataBus.getChannel("CHANNEL_TRACK_RE_CLICK").value = 0
            }
            viewModel.selectedTab.set(0)
        }
        binder.observe(viewModel.selectedTab) {
            vb.setSelected(it == 0)
            arrayOf()
        }
    }
}
