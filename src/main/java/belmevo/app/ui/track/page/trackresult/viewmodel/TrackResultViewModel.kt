/*
 * Takes trackNo from the arguments, then runs load once at creation and again each time the
 * store's observable fires for the owner. load either leaves the page, marks an unread record read
 * and saves it, or publishes the record and, at most once, builds a carrier preview that forwards
 * its navigation to the page. Answers from the delete and carrier-selection pages write back
 * through the same store.
 */
package belmevo.app.ui.track.page.trackresult.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackEntry
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.ui.track.component.TrackComponent
import belmevo.app.ui.track.page.trackpreview.viewmodel.TrackCarrierPreviewViewModel
import belmevo.app.ui.track.page.trackresult.TrackResultNavigationUtils.N
import belmevo.app.ui.track.shared.display.TrackDisplay
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

/**
 * The tracking result of the stored number in the extra "trackNo", kept in step with the store.
 * Showing a result reads it: an unread delivered number plays the ribbon (20012). While the
 * number's carrier is not settled (none yet, candidates given), the carrier preview comes along.
 */
class TrackResultViewModel : MVVMViewModel() {
    private val component = TrackComponent.getInstance()
    private val store = component.trackingStore

    var trackNo: String? = null
        private set

    val recordModel = ObservableField<TrackingDALModel?>()

    /** Set to show the notice dialog (20009). */
    @JvmField
    val dialogRequest = SingleUIEvent<Boolean>()

    val preview = ObservableField<TrackCarrierPreviewViewModel?>()

    override fun handleArguments(argument: Bundle, intent: Intent?): Boolean {
        // Returns false and leaves trackNo null when the extra is missing.
        trackNo = argument.getString("trackNo") ?: return false
        return true
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Registered before the first load; each notification reruns load in full.
        store.observable.register(owner) { load() }
        load()
    }

    private fun load() {
        // A number no longer in the store navigates with 1, the same code the toolbar's back arrow
        // sends.
        val record = store.getModelByTrackNo(trackNo) ?: return navigationEvent.navigate(1)
        if (!record.hadRead) {
            if (record.packageState == 40) {
                navigationEvent.navigate(N.DELIVERED)
            }
            record.hadRead = true
            // This pass returns before recordModel is set, so the record shows only on a later
            // load, once hadRead is true.
            return store.saveModels(record)
        }
        recordModel.set(record)
        // Built at most once: only while no preview exists, the record's firstCarrier is 0 and its
        // stored result lists at least one carrier.
        if (preview.get() == null && record.firstCarrier == 0 && TrackDisplay.getCarrierIds(record).isNotEmpty()) {
            val carrierPreview = TrackCarrierPreviewViewModel()
            carrierPreview.handleArguments(bundleOf("trackNo" to trackNo), null)
            // The preview's navigation is the page's.
            carrierPreview.navigationEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    navigationEvent.set(carrierPreview.navigationEvent.get())
                }
            })
            // Given the page's lifecycleOwner, not one of its own.
            carrierPreview.onCreate(lifecycleOwner)
            preview.set(carrierPreview)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Anything but RESULT_OK with data is ignored for both requests.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            // Deletes only when ACTION_TYPE is 1 and the number under CONTEXT is still stored.
            N.TRACK_DELETED -> if (data.getIntExtra("ACTION_TYPE", 0) == 1) {
                store.getModelByTrackNo(data.getBundleExtra("CONTEXT")?.getString("trackNo"))?.let { store.delete(it) }
            }
            N.CARRIER_SELECTION -> {
                val record = store.getModelByTrackNo(trackNo) ?: return
                // A missing KEY_CARRIER_ID sets 0; the record is saved before the backend entry
                // with that carrier and WAITING is added.
                record.firstCarrier = data.getIntExtra("KEY_CARRIER_ID", 0)
                store.saveModels(record)
                component.backendTrackManager.addTrack(BackendTrackEntry(trackNo, record.firstCarrier, BackendTrackEntry.WAITING))
            }
        }
    }
}
