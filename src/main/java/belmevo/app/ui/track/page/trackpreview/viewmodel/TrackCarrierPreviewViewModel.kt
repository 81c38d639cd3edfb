/*
 * Backs a preview page for one tracking number and its chosen carrier. Arguments supply trackNo
 * and the carrier id, then onCreate subscribes to local tracking changes, backend track changes
 * and preview data before it queues a backend entry for the carrier and sets recordModel.
 * resultModel and backendEntry are both derived from recordModel and are reloaded when it or the
 * backend data changes. Help, carrier selection and closing the page when the local record
 * disappears all go out through navigationEvent as numeric codes.
 */
package belmevo.app.ui.track.page.trackpreview.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackEntry
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackManager
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.trackingdal.TrackingManager
import belmevo.app.ui.track.component.TrackComponent
import belmevo.app.ui.track.page.trackresult.TrackResultNavigationUtils
import belmevo.app.ui.track.shared.contract.TrackPreviewContract
import belmevo.app.ui.track.shared.display.TrackDisplay
import belmevo.app.uikit.framework.toolbox.InstanceUtils
import belmevo.app.uikit.framework.toolbox.MVVMViewModel
import belmevo.app.uikit.utils.CacheField
import belmevo.app.uikit.utils.navigation.NavigationEvent

/**
 * 选择承运人视图模型
 */
class TrackCarrierPreviewViewModel : MVVMViewModel(), TrackPreviewContract {
    companion object {
        @Suppress("ObjectPropertyName", "PrivatePropertyName")
        private val CLASS_NAME = TrackCarrierPreviewViewModel::class.java.name
    }

    @InstanceUtils.InstanceStateField
    private var trackNo: String? = null

    @InstanceUtils.InstanceStateField
    private var carrierId: Int? = null

    private val component: TrackComponent = TrackComponent.getInstance()
    private val trackingDALManager: TrackingManager = component.trackingStore
    private val backendTrackManager: BackendTrackManager = component.backendTrackManager
    private val lifecycleObservables: MutableSet<LifecycleObservable.Subscription> = mutableSetOf()

    /**
     * Rejects the arguments by returning false when trackNo is missing, before carrierId is read.
     * Bundle.getInt gives 0 for an absent key, so once the arguments are accepted carrierId holds
     * 0 rather than null.
     */
    override fun handleArguments(argument: Bundle, intent: Intent?): Boolean {
        trackNo = argument.getString("trackNo") ?: return false
        carrierId = argument.getInt("KEY_CARRIER_ID")
        return super.handleArguments(argument, intent)
    }

    override val recordModel = ObservableField<TrackingDALModel?>()

    /**
     * Null until recordModel holds a record. After that it is the entry in
     * backendTrackManager.trackMap keyed by the record's trackNo, or null if the manager has none
     * for it.
     */
    @JvmField
    val backendEntry: CacheField<BackendTrackEntry?> = object : CacheField<BackendTrackEntry?>() {
        override fun load(): BackendTrackEntry? {
            val model = recordModel.get() ?: return null
            return backendTrackManager.trackMap[model.trackNo]
        }
    }

    /**
     * Converts the current record to a TrackResult for display, and is null while no record is
     * set.
     */
    override val resultModel = object : CacheField<TrackResult?>() {
        override fun load(): TrackResult? {
            val model = recordModel.get() ?: return null
            return TrackDisplay.toTrackResult(model)
        }
    }

    /**
     * load always returns null, so this page never supplies a translation.
     */
    override val translateResult: CacheField<Map<String, String?>> = object : CacheField<Map<String, String?>>() {
        override fun load(): Map<String, String?>? = null
    }

    override val pageNavigationEvent: NavigationEvent
        get() = navigationEvent

    /**
     * 20003 is the same value as TrackResultNavigationUtils.N.HELP.
     */
    fun openHelp() {
        navigationEvent.navigate(20003, bundleOf("trackNo" to trackNo))
    }

    /**
     * Submits only this page's number, and does nothing while trackNo is null.
     */
    fun submitTrack() {
        trackNo?.let {
            backendTrackManager.submit(listOf(it))
        }
    }

    fun openCarrierSelection() {
        navigationEvent.navigate(
            TrackResultNavigationUtils.N.CARRIER_SELECTION,
            bundleOf("KEY_CARRIER_ID" to carrierId, "trackNo" to trackNo)
        )
    }

    val carrierIds = mutableSetOf<Int>()
    /**
     * Looks the record up again by trackNo instead of using recordModel. It returns the first id
     * that TrackDisplay gives for that record, or null when there is no record or no ids.
     */
    fun getFirstCarrierId(): Int? {
        return trackingDALManager.getModelByTrackNo(trackNo)?.let { TrackDisplay.getCarrierIds(it) }?.firstOrNull()
    }

    /**
     * Does nothing without a first carrier. Otherwise it keeps carrierId, the shared UI state and
     * the backend entry on the same carrier, as onCreate does.
     */
    fun selectFirstCarrier() {
        val carrierId = getFirstCarrierId() ?: return
        this.carrierId = carrierId
        component.trackPreferences.setSelectedCarrier(carrierId)
        backendTrackManager.addTrack(BackendTrackEntry(trackNo, carrierId, 0, true))
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        //当本地数据变化时
        trackingDALManager.observable.register(owner) {
            checkTrackExists()
        }.let(this.lifecycleObservables::add)
        backendTrackManager.observable.register(owner) {
            backendEntry.reload()
        }.let(this.lifecycleObservables::add)

        backendTrackManager.previewDataObservable.register(owner) {
            applyPreviewData(it)
        }.let(this.lifecycleObservables::add)

        // The observers above are registered before addTrack, so a change it publishes to
        // backendTrackManager.observable reaches backendEntry.reload.
        carrierId?.let {
            component.trackPreferences.setSelectedCarrier(it)
            backendTrackManager.addTrack(BackendTrackEntry(trackNo, it, 0, true))
        }
        // Set last, after the carrier entry is queued, so the first read of backendEntry can
        // already see it.
        recordModel.set(trackingDALManager.getModelByTrackNo(trackNo))
    }

    // 本地运单已不存在时关闭预览
    private fun checkTrackExists() {
        // Navigation code 1 is sent on every local change that leaves no record for trackNo.
        if (trackingDALManager.getModelByTrackNo(trackNo) == null) {
            navigationEvent.navigate(1)
        }
    }

    private fun applyPreviewData(data: TrackingDALModel?) {
        // resultModel and backendEntry are computed from recordModel, so the record must be set
        // before the reloads.
        recordModel.set(data)
        resultModel.reload()
        backendEntry.reload()
    }
}
