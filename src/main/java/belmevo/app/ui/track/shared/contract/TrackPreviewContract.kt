/*
 * Declares four read-only properties that an implementer must supply. recordModel and resultModel
 * may hold null, and translateResult maps strings to possibly null strings.
 */
package belmevo.app.ui.track.shared.contract

import androidx.databinding.ObservableField
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.uikit.utils.CacheField
import belmevo.app.uikit.utils.navigation.NavigationEvent

/**
 * What a page showing one number's tracking gives its views: the record, its result, the
 * translations of its events and where its navigation goes.
 */
interface TrackPreviewContract {
    val recordModel: ObservableField<TrackingDALModel?>
    val resultModel: CacheField<TrackResult?>
    val translateResult: CacheField<Map<String, String?>>
    val pageNavigationEvent: NavigationEvent
}
