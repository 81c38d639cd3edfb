/*
 * Backs the main tracking screen. It holds two observable lists of tracking numbers (primary and
 * secondary, chosen by mode), a selection, an empty-state flag, and loading and sync events, and
 * it turns row actions into store writes followed by navigation events. onCreate subscribes to the
 * tracking store and the filter helper, which both rebuild the lists through refreshLists. That
 * method also trims the selection to the visible tab. Selection and other edit actions come from
 * editDelegate, which sees every activity result before the filter results handled here.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import java.util.Date
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable
import belmevo.app.fundamental.analytics.Analytics
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.fundamental.analytics.UITracker2
import belmevo.app.resource.keys.ErrorMessages
import belmevo.app.resource.keys.V6AppUserKeys
import belmevo.app.ui.track.common.utils.TrackNoPendingDelHelper
import belmevo.app.ui.track.component.TrackComponent
import belmevo.app.ui.track.model.filter.FilterOption
import belmevo.app.ui.track.page.trackmain.TrackMainUrlHandler
import belmevo.app.ui.track.page.trackmain.viewmodel.edit.TrackMainActions
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class TrackMainViewModel constructor(
    private val editDelegate: TrackMainActions

) : MVVMViewModel(), TrackMainActions by editDelegate {
    /**
     * getCurrentTrackNos reads secondaryTrackNoList only when this is 1; any other value falls
     * back to trackNoList.
     */
    private var mode = 0
    private val component = TrackComponent.getInstance()
    var trackNoList = ObservableField<List<String>>()
    var secondaryTrackNoList = ObservableField<List<String>>()
    private val trackingManager = component.getTrackingStore()
    /**
     * Set from backend-manager notifications; onRefresh returns early while it is true, so a
     * second pull does not send another tracking request.
     */
    var loadingEvent = SingleUIEvent(false)
    private val backendTrackManager = component.getBackendTrackManager()

    // 过滤助手
    private val filterHelper = component.getTrackNoFilterHelper()

    // 延迟删除助手
    private val pendingDelHelper = component.getTrackNoPendingDelHelper()

    // 跟踪列表工具助手
    private val trackNoListHelper = component.getTrackNoListHelper()

    private val registrations = hashSetOf<LifecycleObservable.Subscription>()

    /**
     * 运单的数据包含同步成功的事件
     */
    val syncSuccessEvent = SingleUIEvent<String>()

    private val editTrackNoEvent = SingleUIEvent<String>()

    /**
     * True only for a logged-out user whose primary and secondary lists, fetched with the helper
     * flag false, are both null or empty.
     */
    private val emptyState = ObservableField(false)

    /**
     * The displayed lists are fetched with the helper flag true, while the empty-state check
     * fetches them again with false, so the two results can differ.
     */
    private fun refreshLists() {
        trackNoList.set(
            trackNoListHelper.getPrimaryTrackNos(true)
        )
        secondaryTrackNoList.set(
            trackNoListHelper.getSecondaryTrackNos(true)
        )
        emptyState.set(
            !component.getUserLoginManager().isLoggedIn() && trackNoListHelper.getPrimaryTrackNos(
                false
            ).isNullOrEmpty() && trackNoListHelper.getSecondaryTrackNos(
                false
            ).isNullOrEmpty()
        )
        // Trims the selection to the visible tab. For example, selected {A,B,C} with a current
        // list [B,C,D] leaves {B,C}. The set is copied first, so the field receives a new object
        // rather than the same set changed in place.
        if (hasSelection()) {
            val currentTrackNos = getCurrentTrackNos()
            if (currentTrackNos.isEmpty()) {
                // 如果当前 Tab 已无任何运单，清空所有选中
                clearSelection()
            } else {
                getSelectedNumbers().get()
                    ?.let {
                        HashSet(it)
                    }?.apply {
                        retainAll(currentTrackNos)
                    }?.let {
                        getSelectedNumbers().set(it)
                    }
            }
        }
    }

    /**
     * Unarchiving counts against the active-number limit. With 50 active and a limit of 50, 51 >
     * 50, so the message shows {0}=50 and {1}=max(0, 0)=0, and nothing is saved.
     */
    fun unarchiveTrackNo(trackNo: String?) {
        trackNo?: return
        val trackingDALModel = trackingManager.getModelByTrackNo(
            trackNo
        )
            ?: return
        val currentTrackingNoNum = trackingManager.getActiveModels().size
        val trackingNumLimit  = component.getAdsParser().getTrackNoLimit()
        if (currentTrackingNoNum +1 > trackingNumLimit){
            val allowedCount = maxOf(0, trackingNumLimit - currentTrackingNoNum)
            // If the error template is missing, the call ends silently, again without unarchiving.
            val template = ErrorMessages.codes.getTextForKey("-11010106")?: return

            val msg = template
                .replace("{0}", currentTrackingNoNum.toString())
                .replace("{1}", allowedCount.toString())
            messageEvent.show(msg)
            return
        }
        trackingDALModel.latestUpdateTime = Date()
        trackingDALModel.archived = false
        trackingManager.saveModels(trackingDALModel)
        navigationEvent.navigate(10007)
    }

    /**
     * Archiving has no limit check. It also marks the number as read and resets the pin timestamp
     * to 0, which toggleTop treats as unpinned.
     */
    fun archiveTrackNo(trackNo: String?) {
        trackNo?: return
        val trackingDALModel = trackingManager.getModelByTrackNo(
            trackNo
        )
            ?: return
        trackingDALModel.latestUpdateTime = Date()
        trackingDALModel.archived = true
        trackingDALModel.hadRead = true
        trackingDALModel.toptimestamp = 0
        trackingManager.saveModels(trackingDALModel)
        navigationEvent.navigate(10007)
    }

    /**
     * Each row gets this view model as its parent and registers its observers against the parent's
     * lifecycleOwner.
     */
    fun createItemViewModel(
        trackNo
        : String
    ): TrackMainItemViewModel = TrackMainItemViewModel(
        trackNo
        , this
    )

    /**
     * Deletion is deferred: the number is only queued in the pending-delete helper, after a lookup
     * that ignores numbers the store does not know. Then the lists are rebuilt.
     * commitPendingDeletes or clearPendingDeletes later settles the queue.
     */
    fun deleteTrackNo(trackNo
                      : String?, from
                      : TrackNoPendingDelHelper.From?) {
        trackNo
            ?: return
        val trackingDALModel = trackingManager.getModelByTrackNo(
            trackNo
        )
            ?: return
        pendingDelHelper.addPending(trackNo
        , from
        )
        this.editTrackNoEvent.set("")
        refreshLists()
        navigationEvent.navigate(10007)
    }

    /**
     * Opens the remark editor with the number and a source label, but returns without navigating
     * when the store has no model for the number.
     */
    fun editRemark(trackNo: String?) {
        trackNo ?: return
        if (this@TrackMainViewModel.trackingManager.getModelByTrackNo(
                trackNo
            ) == null
        ) {
            Logger.d(
                TAG, "点击修改别名时单号已被删除(或者标记删除) trackNo:$trackNo "
            )
            return
        }
        val map = mapOf("trackNo" to trackNo, "from" to "首页-更多备注")
        navigationEvent.navigate(10003, map)
    }

    // 清除所有待删除状态
    fun clearPendingDeletes() {
        pendingDelHelper.clearPending()
        refreshLists()
    }

    fun getCurrentTrackNos(): List<String> {
        // Returns an empty list when the chosen list has never been set.
        return (if (mode == 1) secondaryTrackNoList.get()
        else trackNoList.get()).orEmpty()
    }

    fun getMode(): Int {
        return mode
    }

    fun hasSelection(): Boolean {
        // A non-null selected set counts as a selection even when it is empty.
        return getSelectedNumbers().get() != null
    }

    fun getEmptyState(): ObservableField<Boolean> {
        return this.emptyState
    }

    fun getEditTrackNoEvent(): SingleUIEvent<String> {
        return this.editTrackNoEvent
    }



    /**
     * Replaces the selection with every number in the tab chosen by mode.
     */
    fun selectAll() {
        val currentTrackNos = getCurrentTrackNos()
        this.getSelectedNumbers().set(
            currentTrackNos.toSet()
        )
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    /**
     * Nothing happens while loading, before trackNoList is first set, or when it is empty. The
     * primary list is used whatever the mode.
     */
    fun onRefresh() {
        if (loadingEvent.get() == true) {
            return
        }
        trackNoList.get() ?: return
        if (trackNoList.get()!!.isEmpty()) {
            return
        }
        val value = backendTrackManager

        // Only the first 40 numbers are sent, and any without a stored model are dropped. With 55
        // numbers at most 40 models are tracked, while the analytics event below still reports 55.
        val testGetNumGroup =
            trackNoList.get()!!.take(40)
                .mapNotNull { trackingManager.getModelByTrackNo(it) }
        value.track(testGetNumGroup)
        //埋点
        val size =trackNoList.get()!!.size
        Analytics.sendEvent("首页-下拉刷新", null, size.toString())

    }

    fun toggleTop(trackNo: String?) {
        trackNo ?: return
        val trackingDALModel = trackingManager.getModelByTrackNo(
            trackNo
        )
            ?: return
        // A null or zero pin timestamp means unpinned. Pinning stores the current time in
        // milliseconds, and unpinning resets it to 0.
        if ((trackingDALModel.toptimestamp ?: 0L) == 0L) {
            trackingDALModel.toptimestamp = Date().time
        }else{
            trackingDALModel.toptimestamp = 0
        }
        trackingManager.saveModels(trackingDALModel)
        navigationEvent.navigate(10007)
    }

    // 提交待删除项
    fun commitPendingDeletes() {
        pendingDelHelper.commitPending()
        // 刷新列表
        refreshLists()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        component.getAutoHelper().start()
        // Subscriptions are tied to lifecycleOwner and kept in registrations.
        registrations += trackingManager.observable.register(
            lifecycleOwner
        ) { refreshLists() }
        registrations += filterHelper.getFilterObservable().register(
            lifecycleOwner
        ) { refreshLists() }
        registrations += backendTrackManager.observable.register(
            lifecycleOwner
        ) {
            // Loading is true when any number the backend manager is tracking still has a model in
            // the tracking store.
            this.loadingEvent.set(
                backendTrackManager.getTrackingModels().keys.any { trackingManager.getModelByTrackNo(it) != null }
            )
        }
        registrations += component.getSyncController().resultObservable.register(
            lifecycleOwner
        ) { event ->
            // 1 表示同步成功
            if (event.state == 1 && event.syncResult.insertSet.size > 0) {
                this.syncSuccessEvent.set(
                    V6AppUserKeys.orderSyncTipsSuccess.text
                        .replace("{0}", "" + event.syncResult.insertSet.size)
                )
            }

        }
        // Fills the lists once, so they have values before any notification arrives.
        refreshLists()
    }

    override fun handleArguments(argument: Bundle, intent: Intent?): Boolean {
        val url = argument.getString("url")
        // A non-empty url argument goes to the url handler with the navigation event before the
        // base class handles the arguments.
        if (url != null && url.length > 0) {
            TrackMainUrlHandler().handle(
                url, this.navigationEvent
            )
        }
        return super.handleArguments(argument, intent)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        // The edit delegate sees every result, including non-OK ones, before the OK-only filter
        // handling below.
        editDelegate.onActivityResult(
            this, requestCode, resultCode, data
        )
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {


                20008 -> {
                    // Only ACTION_TYPE 1 with an EXTRA bundle is acted on; any other intent is
                    // ignored.
                    data ?: return
                    val action = data.getIntExtra(
                        "ACTION_TYPE", 0
                    )
                    if (action == 1) {
                        val extra = data.getBundleExtra(
                            "EXTRA"
                        )
                            ?: return
                        val result = extra.getInt(
                            "RESULT"
                        )
                        // 0 全部，1 未读，2 一天，3 三天，4 进入高级筛选
                        when (result) {
                            0 -> {
                                UITracker2.trackEvent("首页-筛选", "全部")
                                filterHelper.setFilterJson(
                                    null
                                )
                            }

                            4 -> {
                                navigationEvent.navigate(20009)
                            }

                            else -> {
                                val set = filterHelper
                                val toJson = Gson().toJson(
                                    FilterOption(filterType = result)
                                )
                                when (result) {
                                    1 ->{
                                        UITracker2.trackEvent("首页-筛选", "未读")
                                    }
                                    2 ->{
                                        UITracker2.trackEvent("首页-筛选", "1天")
                                    }
                                    3 ->{
                                        UITracker2.trackEvent("首页-筛选", "3天")
                                    }
                                }
                                set.setFilterJson(
                                    toJson
                                )
                            }
                        }
                    }
                }

                20009 -> {

                    UITracker2.trackEvent("首页-筛选", "高级")

                    // Once the advanced filter page returns OK, the filter JSON saved in the track
                    // preferences becomes the active filter.
                    filterHelper.setFilterJson(
                        component.getTrackPreferences().getTrackFilterJson()
                    )
                }
            }

        }
    }

    companion object {
        private val TAG = TrackMainViewModel::class.java.simpleName
    }
}
