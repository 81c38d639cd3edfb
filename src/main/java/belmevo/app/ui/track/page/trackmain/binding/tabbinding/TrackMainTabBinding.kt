/*
 * Builds and drives the list shown in one tab of the tracking main page, either the active list or
 * the archived list as chosen by the Boolean half of the bound pair. bind wires the RecyclerView
 * first, then rebuilds the rows each time the tab's tracking-number list emits. It keeps them in
 * items so that later lookups by position, from swipe actions and re-click scrolling, see the same
 * order the adapter was given. The active tab also follows selection, loading and pull-to-refresh,
 * while the archived tab keeps its content and loading flags off. Swipe menus are attached once,
 * then cleared or refreshed as the selection set changes.
 */
package belmevo.app.ui.track.page.trackmain.binding.tabbinding

import android.graphics.Color
import android.text.TextUtils
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.DefaultItemAnimator
import com.scwang.smart.refresh.layout.api.RefreshLayout
import belmevo.app.backend.user.ads.GoogleAdsType
import belmevo.app.fundamental.Tools.holder.ItemHolder
import belmevo.app.fundamental.Tools.pair.DataPair
import belmevo.app.fundamental.analytics.UITracker2
import belmevo.app.fundamental.databus.LiveDataBus
import belmevo.app.ui.track.BR
import belmevo.app.ui.track.R
import belmevo.app.ui.track.ResourceIds
import belmevo.app.ui.track.common.utils.TrackNoPendingDelHelper
import belmevo.app.ui.track.component.TrackComponent
import belmevo.app.ui.track.databinding.TabTrackMainBinding
import belmevo.app.ui.track.page.trackmain.binding.itemBinding.TrackMainAddBinder
import belmevo.app.ui.track.page.trackmain.binding.itemBinding.TrackMainItemAdsBannerBinding
import belmevo.app.ui.track.page.trackmain.binding.itemBinding.TrackMainItemAdsNativeBinding
import belmevo.app.ui.track.page.trackmain.binding.itemBinding.TrackMainItemAdsSimpleBinding
import belmevo.app.ui.track.page.trackmain.binding.itemBinding.TrackMainItemBinder
import belmevo.app.ui.track.page.trackmain.binding.itemBinding.TrackMainNoticeBinder
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.binding.list.BinderItem
import belmevo.app.uikit.binding.list.BinderItemList
import belmevo.app.uikit.model.item.DefaultItem
import belmevo.app.uikit.utils.DisplayUtils
import belmevo.app.uikit.widget.recycler.binder
import belmevo.app.uikit.widget.recycler.swipe.menu.SwipeLeftMenuConfig
import belmevo.app.uikit.widget.recycler.swipe.menu.SwipeMenuGroup
import belmevo.app.uikit.widget.recycler.swipe.menu.SwipeMenuHelper
import belmevo.app.uikit.widget.recycler.swipe.menu.SwipeRightMenuConfig

internal class TrackMainTabBinding : ViewModelBinding<DataPair<TrackMainViewModel, Boolean>, TabTrackMainBinding>() {

    /**
     * Supplies trackFilterJson; a non-empty value puts a notice row at the top of the list.
     */
    private val trackDataSource = TrackComponent.getInstance().trackPreferences
    /**
     * Decides which ad row, if any, follows the tracking rows in the active tab.
     */
    private val adMobParser = TrackComponent.getInstance().googleAdMobParser

    /**
     * Rows in display order as last built by buildItems; trackNoAt and the re-click scroll both
     * index into it by adapter position.
     */
    private val items = mutableListOf<BinderItem>()
    /**
     * Created on the first selection emission that has no selection; null until then, and reused
     * afterward so the menus are attached only once.
     */
    private var swipeMenuTouchHelper: ItemTouchHelper? = null

    // Tracking number of the list entry at the given position, or null for any other kind of entry
    private fun trackNoAt(position: Int): String? {
        // Notice, add, ad and spacer rows yield null here; the swipe menus are registered only for
        // TRACK_ITEM rows.
        val item = items[position].takeIf { it.id == ResourceIds.TRACK_ITEM } ?: return null
        val holder = item.value as? ItemHolder<*, *, *> ?: return null
        // The first slot holds the tracking number, as placed by ItemHolder.of in buildItems.
        return holder.first as String?
    }

    override fun bind(
        binder: Binder,
        vm: DataPair<TrackMainViewModel, Boolean>,
        vb: TabTrackMainBinding
    ) {
        val viewModel = vm.first()
        val isArchivedTab = vm.second()
        // The adapter is set up before the list observer below, because buildItems returns early
        // when the RecyclerView has no BinderItemList adapter.
        setupRecyclerView(binder, viewModel, isArchivedTab, vb)
        // The archived tab reads secondaryTrackNoList and the active tab reads trackNoList;
        // scrollToFirstUnread makes the same choice.
        val trackNoListSrcObservable =
            if (isArchivedTab) {
                viewModel.secondaryTrackNoList
            }
            else {
                viewModel.trackNoList
            }
        fun buildItems(vb: TabTrackMainBinding, binding: TrackMainTabBinding, model: TrackMainViewModel, isArchivedTab: Boolean, list: List<String>?): Array<Binder> {
            val adapter = vb.recyclerView.adapter as? BinderItemList ?: return emptyArray()
            // Rebuilt from scratch on every emission, so the row order is always: an optional
            // notice, then either the add row or the tracking rows, then, for a non-empty list, an
            // optional ad and a spacer.
            binding.items.clear()
            val searchNo = binding.trackDataSource.trackFilterJson
            if (!TextUtils.isEmpty(searchNo)) {
                binding.items.add(
                    BinderItem(ResourceIds.NOTICE_ITEM, DataPair.of(model, searchNo))
                )
            }
            // A null list is treated like an empty one and shows only the add row, plus a notice
            // if a filter is set, with no ad or spacer.
            if (list.isNullOrEmpty()) {
                binding.items.add(
                    BinderItem(ResourceIds.ADD_ITEM, model)
                )
            } else {
                // The third holder value is true for every row except the last; for three numbers
                // it is true, true, false.
                list.forEachIndexed { index, trackNo ->
                    binding.items.add(
                        BinderItem(
                            ResourceIds.TRACK_ITEM,
                            ItemHolder.of(trackNo, model, index < list.size - 1)
                        )
                    )
                }
            }
            if (!list.isNullOrEmpty()) {
                // Ads are added only in the active tab; an ad type other than the three listed
                // adds no ad row.
                if (!isArchivedTab) {

                    val adsType: GoogleAdsType = binding.adMobParser.resolveAdsType()
                    when (adsType) {
                        GoogleAdsType.BANNER -> binding.items.add(
                            BinderItem(ResourceIds.ADS_BANNER_ITEM, adsType)
                        )
                        GoogleAdsType.ADAPTIVE_BANNER -> binding.items.add(
                            BinderItem(ResourceIds.ADS_ADAPTIVE_BANNER_ITEM, adsType)
                        )
                        GoogleAdsType.NATIVE -> binding.items.add(
                            BinderItem(ResourceIds.ADS_NATIVE_ITEM, adsType)
                        )
                        else -> {}
                    }
                }
                // Spacer row of list_item_height_56 height, added after the ad so it is always the
                // last row of a non-empty list.
                binding.items.add(
                    BinderItem(
                        ResourceIds.DEFAULT_ITEM,
                        arrayOf(DataPair.of(BR.height, DisplayUtils.getDimens(R.dimen.list_item_height_56)))
                    )
                )
            }

            val newItems = binding.items
            // Scrolls to the top only when a notice row is newly arriving: the adapter already has
            // rows, the new first row is a notice, and the adapter's current first row is not one.
            // Example: a filter is set while tracking rows are showing, so position 0 changes from
            // a tracking row to the notice and the list jumps up to reveal it.
            if (adapter.itemCount == 0 || newItems[0].id != ResourceIds.NOTICE_ITEM || adapter.getItemViewType(
                    0
                ) == ResourceIds.NOTICE_ITEM
            ) {
                adapter.submitItems(newItems)
            }
            else {
                adapter.submitItems(newItems)
                vb.recyclerView.scrollToPosition(0)
            }
            return emptyArray()
        }
        binder.observe(trackNoListSrcObservable) { list ->
            buildItems(vb, this@TrackMainTabBinding, viewModel, isArchivedTab, list) }
        // The archived tab hides content and the loading indicator and gets no refresh listener or
        // selection-driven empty state.
        if (isArchivedTab) {
            vb.contentVisible = false
            vb.loading = false
        }
        else {
            fun updateEmptyState(vb: TabTrackMainBinding, model: TrackMainViewModel, list: List<String>?, selected: Set<String>?): Array<Binder> {
                vb.contentVisible = !list.isNullOrEmpty() && !model.hasSelection()
                return emptyArray()
            }
            // Both sources are observed so the check reruns when either the list or the selection
            // set changes; content shows only when there are numbers and hasSelection() is false.
            binder.observe(viewModel.trackNoList, viewModel.getSelectedNumbers()) { list, selected ->
                updateEmptyState(vb, viewModel, list, selected) }

            fun updateLoading(vb: TabTrackMainBinding, b: Boolean?): Array<Binder> {
                // A null value counts as not loading.
                vb.loading = b == true
                return emptyArray()
            }
            binder.observe(viewModel.loadingEvent) { b -> updateLoading(vb, b) }
            // Sets the flag from the current value directly as well as through the observer.
            vb.loading = viewModel.loadingEvent.get()

            fun onRefresh(model: TrackMainViewModel, layout: RefreshLayout) {
                model.onRefresh()
            }
            // Pull-to-refresh only calls onRefresh on the view model.
            vb.refreshLayout.setOnRefreshListener { layout ->
                onRefresh(viewModel, layout)
            }
        }
        fun scrollToFirstUnread(viewModel: TrackMainViewModel, isArchivedTab: Boolean, vb: TabTrackMainBinding, o: Any?) {
            // React only when the shown page (0: active list, 1: archived list) is this tab
            if (viewModel.getMode() != 0 || isArchivedTab) {
                if (viewModel.getMode() != 1) {
                    return
                }
                if (!isArchivedTab) {
                    return
                }
            }
            val trackNoListSrc =
                if (isArchivedTab) viewModel.secondaryTrackNoList else viewModel.trackNoList
            val trackingModel = TrackComponent.getInstance().trackingStore
            // Finds the first number whose stored model has hadRead == false; numbers with no
            // stored model are skipped, and a null list or no unread number gives -1.
            val pos = trackNoListSrc.get()?.indexOfFirst { trackNo ->
                trackingModel.getModelByTrackNo(trackNo)?.hadRead == false
            } ?: -1
            // SNAP_TO_START brings the target row to the top of the viewport rather than only
            // scrolling it into view.
            val scroller = object : LinearSmoothScroller(vb.root.context) {
                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }
            // A search notice row, when the list shows one, sits above the numbers.
            val noticeRows = if (items.firstOrNull()?.id == ResourceIds.NOTICE_ITEM) 1 else 0
            // Example: with a notice row and the first unread number at list index 2, the target
            // is adapter position 3; with no unread number it is 0.
            scroller.targetPosition = if (pos < 0) 0 else pos + noticeRows
            vb.recyclerView.layoutManager?.startSmoothScroll(scroller)
        }
        // Observed with the view model's lifecycle owner; both tabs register, and the mode check
        // above lets only the shown tab scroll.
        LiveDataBus.getChannel("CHANNEL_TRACK_RE_CLICK").observe(
            viewModel.lifecycleOwner
        ) { o -> scrollToFirstUnread(viewModel, isArchivedTab, vb, o) }
    }

    private fun setupRecyclerView(
        binder: Binder,
        viewModel: TrackMainViewModel,
        isArchivedTabList: Boolean,
        vb: TabTrackMainBinding
    ) {
        // Every row id that buildItems can emit is registered to a binder here.
        val recyclerAdapter = BinderItemList()
        recyclerAdapter.register(ResourceIds.TRACK_ITEM, TrackMainItemBinder())
        recyclerAdapter.register(ResourceIds.NOTICE_ITEM, TrackMainNoticeBinder())
        recyclerAdapter.register(ResourceIds.ADD_ITEM, TrackMainAddBinder())
        recyclerAdapter.register(ResourceIds.DEFAULT_ITEM, DefaultItem())
        recyclerAdapter.register(ResourceIds.ADS_BANNER_ITEM, TrackMainItemAdsSimpleBinding())
        recyclerAdapter.register(ResourceIds.ADS_ADAPTIVE_BANNER_ITEM, TrackMainItemAdsBannerBinding())
        recyclerAdapter.register(ResourceIds.ADS_NATIVE_ITEM, TrackMainItemAdsNativeBinding())

        vb.recyclerView.binder(recyclerAdapter, LinearLayoutManager(vb.root.context))
        // A zero change duration makes content updates to existing rows appear at once instead of
        // cross-fading.
        vb.recyclerView.itemAnimator = object :
            DefaultItemAnimator() {
            override fun getChangeDuration(): Long {
                return 0L
            }
        }

        fun setupSwipeMenu(viewModel: TrackMainViewModel, binding: TrackMainTabBinding, vb: TabTrackMainBinding, isArchivedTabList: Boolean, selected: Set<String>?): Array<Binder> {
            // While any number is selected, the existing swipe menus are cleared and no new ones
            // are attached.
            if (viewModel.hasSelection()) {
                val h = binding.swipeMenuTouchHelper
                if (h != null) {
                    SwipeMenuHelper.clear(h)
                }
                return emptyArray()
            }

            val h = binding.swipeMenuTouchHelper
            // On the first call with no selection, attaches menus to TRACK_ITEM rows only; later
            // calls just refresh the existing helper against the RecyclerView.
            if (h == null) {
                binding.swipeMenuTouchHelper = SwipeMenuHelper.attach(
                    vb.recyclerView,
                    mapOf(
                        ResourceIds.TRACK_ITEM to SwipeMenuGroup(
                            left = listOf(
                                SwipeLeftMenuConfig(
                                    backgroundColor = Color.parseColor("#f44336"),
                                    iconContent = "f012"
                                )
                                {
                                    // The callback receives the row position; trackNoAt maps it
                                    // back through items to the tracking number, which is deleted
                                    // with SWIPE recorded as the source.
                                    viewModel.deleteTrackNo(binding.trackNoAt(it), TrackNoPendingDelHelper.From.SWIPE)
                                }
                            ),
                            right = if (isArchivedTabList) listOf(
                                SwipeRightMenuConfig(
                                    backgroundColor = Color.parseColor("#00e676"),
                                    iconContent = "f026"
                                ){
                                    UITracker2.trackEvent(
                                        category = "首页-归档单号快捷操作",
                                        action = "右滑到底"
                                    )
                                    viewModel.unarchiveTrackNo(binding.trackNoAt(it))
                                }
                            ) else listOf(
                                SwipeRightMenuConfig(
                                    backgroundColor = Color.parseColor("#00e676"),
                                    iconContent = "f031"
                                ){
                                    UITracker2.trackEvent(
                                        category = "首页-激活列表快捷操作",
                                        action = "右滑到底"
                                    )
                                    viewModel.archiveTrackNo(binding.trackNoAt(it))
                                }
                            )
                        )
                    )
                )
            }
            else {
                SwipeMenuHelper.update(h, vb.recyclerView)
            }
            return emptyArray()
        }
        // Reruns on every selection change to clear, attach or update the swipe menus.
        binder.observe(viewModel.getSelectedNumbers()) { selected ->
            setupSwipeMenu(viewModel, this, vb, isArchivedTabList, selected) }
    }

}
