/*
 * Binds the ship item in the bottom bar, which stands for tab id 4. Each bind sends an exposure
 * event with the ship channel id. Each click sends a click event, then either navigates directly
 * to the postpony page or selects tab 4. Highlighting follows selectedTab like the other bar
 * items.
 */
package belmevo.app.ui.main.binding.itembinding

import android.view.HapticFeedbackConstants
import android.view.animation.AnimationUtils
import belmevo.app.R
import belmevo.app.application.YQApplication
import belmevo.app.commonbusinesslayer.ship.ShipControl
import belmevo.app.main.ListItemSharedBinding
import belmevo.app.fundamental.analytics.Analytics
import belmevo.app.resource.keys.AppGlobalKeys
import belmevo.app.ui.main.viewmodel.YQMainViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager

class ItemViewBottomShipBinding : ViewModelBinding<YQMainViewModel, ListItemSharedBinding>(),
    YQGridLayoutManager.SpanSizeProvider {
    /**
     * Fetched on first use, then shared by bind and isPostponyEligible.
     */
    private val shipControl: ShipControl by lazy {
        YQApplication.getInstance().getShipControl()
    }

    override fun bind(binder: Binder, viewModel: YQMainViewModel, vb: ListItemSharedBinding) {
        // The channel id is read once per bind and reused by the click event, so a click reports
        // the id seen at bind time.
        val channelId = shipControl.getChannelId()
        Analytics.sendEvent("tabbar寄件入口", channelId, "曝光")

        vb.iconView.setImageResource(R.drawable.iv_nav_ship)
        vb.setTitleText(AppGlobalKeys.ship.text)

        vb.setClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            if (viewModel.selectedTab.get() != 4) {
                vb.iconView.startAnimation(AnimationUtils.loadAnimation(it.context, R.anim.bottom_nav_icon_anim))
            }

            Analytics.sendEvent("tabbar寄件入口", channelId, "点击")
            // When the check passes, selectedTab is left unchanged, so the bar highlight stays on
            // the current tab.
            if (isPostponyEligible()) {
                viewModel.navigationEvent.navigate(2, "myapp://user.example/postpony")
            } else {
                viewModel.selectedTab.set(4)
            }
        }

        binder.observe(viewModel.selectedTab) {
            vb.setSelected(it == 4)
            arrayOf()
        }
    }

    /**
     * 判断点击后是否直接打开 postpony 页面
     * - id 以 _us 结尾
     * - carrier 只有一项，并且其 link 是 postpony
     */
    private fun isPostponyEligible(): Boolean {
        val id = shipControl.getChannelId()
        // The match ignores case, so an id ending in "_US" also passes. A null id fails.
        if (id?.endsWith("_us", true) != true) {
            return false
        }

        val map = shipControl.getConfig()
        // A missing config, or a "carrier" value that is not a list, yields null and the check
        // fails.
        val carrier = map?.get("carrier") as? List<*>
        // Exactly one carrier is required. Zero, or two or more, returns false.
        val carrierOnly = carrier?.takeIf { it.size == 1 } ?: return false
        // The single entry must be a map whose "link" equals the same postpony target that bind
        // navigates to.
        return carrierOnly.any { (it as? Map<*, *>)?.get("link") == "myapp://user.example/postpony" }
    }

    override fun getSize(): Int = 1
}
