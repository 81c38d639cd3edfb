package belmevo.app.ui.track.shared.display

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult
import belmevo.app.trackingdal.TrackingDALModel
import com.google.gson.Gson

/**
 * A stored number's tracking result as the pages show it.
 */
object TrackDisplay {
    /** The stored result, null while the number has none. */
    fun toTrackResult(model: TrackingDALModel): TrackResult? =
        model.trackResult?.let { Gson().fromJson(it, TrackResult::class.java) }

    /** The carriers that may hold the number while the server cannot tell which. */
    fun getCarrierIds(model: TrackingDALModel): List<Int> = toTrackResult(model)?.carriers.orEmpty()
}
