/*
 * Defines the bottom tabs in one place. getTabIds picks which tab ids exist and in what order.
 * getFragmentClasses and getTabItems each map a fresh call of it, so pager page i and bar item i
 * describe the same tab.
 */
package belmevo.app.ui.main.binding.itembinding

import androidx.fragment.app.Fragment
import belmevo.app.R
import belmevo.app.fundamental.Tools.pair.DataPair
import belmevo.app.ui.main.MainTabFragment
import belmevo.app.ui.main.viewmodel.YQMainViewModel
import belmevo.app.ui.track.page.trackmain.TrackMainFragment
import belmevo.app.ui.user.usermain.UserMainFragment
import belmevo.app.uikit.binding.list.BinderItem

object BottomNavTabs {
    // tab id：0 追踪，1 deals，2 用户，4 寄件
    fun getTabIds(): MutableList<Int> {
        val items = mutableListOf<Int>(
            0,
            1,
            2,
        )

        if (shouldShowShip()) {
            // 寄快递入口在 user 左侧
            items.add(2, 4)
        }

        if (shouldHideDeals()) {
            // 隐藏 deals 入口
            items.remove(1)
        }

        // With the current flags the result is [0, 2].
        return items
    }

    fun getFragmentClasses(): List<Class<out Fragment>> {
        return getTabIds().map {
            // Ids 1 and 4 both use MainTabFragment.
            when (it) {
                0 -> TrackMainFragment::class.java
                2 -> UserMainFragment::class.java
                else -> MainTabFragment::class.java
            }
        }
    }

    fun getTabItems(viewModel: YQMainViewModel): List<BinderItem> {
        return getTabIds().map {
            when (it) {
                0 -> BinderItem(R.layout.item_yq_main_bottom_nav_track, viewModel)
                1 -> BinderItem(R.layout.item_yq_main_bottom_nav_deals, viewModel)
                4 -> BinderItem(R.layout.item_yq_main_bottom_nav_ship, viewModel)
                else -> BinderItem(R.layout.item_yq_main_bottom_nav_common, DataPair.of(viewModel, it))
            }
        }
    }

    /**
     * 是否展示寄快递入口，目前不展示
     */
    private fun shouldShowShip(): Boolean {
        return false
    }

    private fun shouldHideDeals(): Boolean {
        return true
    }
}
