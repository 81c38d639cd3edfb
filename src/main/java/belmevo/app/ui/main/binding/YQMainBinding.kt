/*
 * Runs the main screen: a ViewPager with one fragment per bottom tab, and a grid RecyclerView bar
 * of tab items, kept in step through viewModel.selectedTab. A swipe goes through
 * PageChangeListener, which writes the page's tab id into selectedTab. The selectedTab observer
 * moves the pager, then in a posted task sets the status and navigation bar styling from the
 * selected page's theme. Pager positions are indexes into BottomNavTabs.getTabIds(), not tab ids,
 * so both directions convert between the two. The page-change listener is removed when the binder
 * unbinds.
 */
package belmevo.app.ui.main.binding

import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import belmevo.app.R
import belmevo.app.main.MainPageBinding
import belmevo.app.fundamental.Tools.DelayedTasks
import belmevo.app.fundamental.contextutil.AppContextHolder
import belmevo.app.ui.main.binding.itembinding.BottomNavTabs
import belmevo.app.ui.main.binding.itembinding.CommonNavItemBinding
import belmevo.app.ui.main.binding.itembinding.DealsNavItemBinding
import belmevo.app.ui.main.binding.itembinding.ItemViewBottomShipBinding
import belmevo.app.ui.main.binding.itembinding.TrackNavItemBinding
import belmevo.app.ui.main.viewmodel.YQMainViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.binding.list.BinderItemList
import belmevo.app.uikit.utils.DisplayUtils
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager

class YQMainBinding(private val activity: FragmentActivity) : ViewModelBinding<YQMainViewModel, MainPageBinding>() {

    override fun bind(binder: Binder, viewModel: YQMainViewModel, vb: MainPageBinding) {
        val viewPager = vb.viewPager
        // Keeping every other page offscreen means no tab fragment is torn down on a switch. With
        // the current two tabs the limit is 1.
        viewPager.offscreenPageLimit = BottomNavTabs.getTabIds().size - 1
        val pageChangeListener = PageChangeListener(viewModel)
        viewPager.addOnPageChangeListener(pageChangeListener)
        binder.doOnUnbind {
            viewPager.removeOnPageChangeListener(pageChangeListener)
        }

        val pagerAdapter = MainPagerAdapter(activity.supportFragmentManager)
        pagerAdapter.setFragmentClasses(BottomNavTabs.getFragmentClasses())
        // Arguments go to the page at the position of tab id 0, not to position 0 as such.
        pagerAdapter.setItemArguments(BottomNavTabs.getTabIds().indexOf(0), viewModel.arguments)
        viewPager.adapter = pagerAdapter
        binder.observe(viewModel.selectedTab) {
            if (it == null) return@observe arrayOf()
            // Ids not in the current list are ignored and the pager stays where it is. While deals
            // is hidden, id 1 is such an id.
            if (BottomNavTabs.getTabIds().contains(it)) {
                val index = BottomNavTabs.getTabIds().indexOf(it)
                viewPager.setCurrentItem(index, false)

                // 按当前页面的主题设置状态栏和导航栏
                DelayedTasks.post(Runnable {
                    val fragment = pagerAdapter.getItem(index)
                    // If the fragment has no view yet, the root view's context supplies the theme
                    // attributes instead.
                    val context = fragment.view?.context ?: vb.root.context

                    val window = activity.window
                    val decorView = window.decorView
                    ViewCompat.requestApplyInsets(decorView)


                    val sdkInt = Build.VERSION.SDK_INT
                    // Tab ids 1 and 4 lay out under a transparent status bar. Every other tab
                    // takes statusBarColor from its theme, falling back to color_primary_dark, and
                    // clears the layout flags again.
                    if (it == 1 || it == 4) {
                        // deals 和寄件页面使用透明状态栏
                        window.statusBarColor = Color.TRANSPARENT
                        addSystemUiFlags(decorView, View.SYSTEM_UI_FLAG_LAYOUT_STABLE, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    } else {
                        val typedArray = context.obtainStyledAttributes(intArrayOf(android.R.attr.statusBarColor))
                        window.statusBarColor = typedArray.getColor(0, DisplayUtils.getColor(context, R.color.color_primary_dark))
                        typedArray.recycle()
                        clearSystemUiFlags(decorView, View.SYSTEM_UI_FLAG_LAYOUT_STABLE, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    }
                    // The light-status-bar flag and attribute exist only from API 23, so older
                    // devices keep their default icons.
                    if (sdkInt >= Build.VERSION_CODES.M) {
                        val typedArray = context.obtainStyledAttributes(intArrayOf(android.R.attr.windowLightStatusBar))
                        if (typedArray.getBoolean(0, false)) {
                            addSystemUiFlags(decorView, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                        } else {
                            clearSystemUiFlags(decorView, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                        }
                        typedArray.recycle()
                    }

                    var typedArray2 = vb.root.context.obtainStyledAttributes(intArrayOf(android.R.attr.navigationBarColor))
                    window.navigationBarColor = typedArray2.getColor(0, DisplayUtils.getColor(context, R.color.color_surface_v2))
                    if (sdkInt >= Build.VERSION_CODES.O_MR1) {
                        typedArray2.recycle()
                        typedArray2 = vb.root.context.obtainStyledAttributes(intArrayOf(android.R.attr.windowLightNavigationBar))
                        if (typedArray2.getBoolean(0, false)) {
                            addSystemUiFlags(decorView, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
                        } else {
                            clearSystemUiFlags(decorView, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
                        }
                    }

                    typedArray2.recycle()
                })
            }
            arrayOf()
        }
        // 50 ms after bind, the observer above runs again with the current value, which reapplies
        // the pager position and bar styling.
        MainScope().launch {
            delay(50)
            viewModel.selectedTab.notifyChange()
        }

        val bottomNavigationView = vb.bottomView

        val binderItemList = BinderItemList()
        binderItemList.register(R.layout.item_yq_main_bottom_nav_common, CommonNavItemBinding())
        binderItemList.register(R.layout.item_yq_main_bottom_nav_track, TrackNavItemBinding())
        binderItemList.register(R.layout.item_yq_main_bottom_nav_deals, DealsNavItemBinding())
        binderItemList.register(R.layout.item_yq_main_bottom_nav_ship, ItemViewBottomShipBinding())

        val itemsSize = BottomNavTabs.getTabItems(viewModel).size
        bottomNavigationView.apply {
            // The span count equals the item count, and each item binding reports a span size of
            // 1, so the items fill one row with one column each.
            val gridLayoutManager = YQGridLayoutManager(bottomNavigationView.context, itemsSize)
            // Only left padding is set. On large screens it offsets the whole row toward the
            // centre.
            gridLayoutManager.setContentPadding(calculateSidePadding(itemsSize), 0, 0, 0)
            this.layoutManager = gridLayoutManager
            this.adapter = binderItemList
        }
        binderItemList.submitItems(BottomNavTabs.getTabItems(viewModel))
    }

    /**
     * Returns 0 unless the screen is large and wider than all items at maximum width. Otherwise it
     * returns half the spare width. Example: 1000 dp wide with items totalling 600 dp gives
     * dpToPx(200). An odd remainder is dropped by integer division.
     */
    private fun calculateSidePadding(itemCount: Int): Int {
        val resources = DisplayUtils.getResources()
        val screenWidth = resources.configuration.screenWidthDp
        // The max item width is converted from px to dp and truncated before it is multiplied. For
        // example, 3 items at 168 dp gives 504 dp.
        val itemTotalWidth = (resources.getDimension(R.dimen.item_bottom_navigation_max_width) / resources.displayMetrics.density).toInt() * itemCount
        if (screenWidth <= itemTotalWidth) {
            return 0
        } else if (!AppContextHolder.isLargeScreen()) {
            return 0
        } else {
            return DisplayUtils.dpToPx((screenWidth - itemTotalWidth) / 2)
        }
    }

    /**
     * 添加 systemUiVisibility 标志
     */
    private fun addSystemUiFlags(view: View?, vararg systemUiFlags: Int) {
        if (view == null || systemUiFlags.isEmpty()) {
            return
        }
        systemUiFlags.forEach {
            // Each flag is ORed into the current value in turn, so flags already set stay set.
            view.systemUiVisibility = (view.systemUiVisibility) or it
        }
    }

    /**
     * 清除 systemUiVisibility 标志
     */
    private fun clearSystemUiFlags(view: View?, vararg systemUiFlags: Int) {
        if (view == null || systemUiFlags.isEmpty()) {
            return
        }
        systemUiFlags.forEach {
            // Each flag is masked out with its inverse, and unrelated flags are left untouched.
            view.systemUiVisibility = (view.systemUiVisibility) and it.inv()
        }
    }


    /**
     * 底部导航tab切换，ViewPager变化监听
     */
    private class PageChangeListener(private val viewModel: YQMainViewModel) : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // The position is mapped back to a tab id. With ids [0, 2], position 1 stores 2.
            viewModel.selectedTab.set(BottomNavTabs.getTabIds()[position])
            super.onPageSelected(position)
        }
    }


}
