/*
 * Holds the state of one row of the main list: the cached tracking model for trackNo, a
 * translation map built from that model, and a loading flag. Each of three observables is
 * registered against the parent view model's lifecycle owner and keeps one of these up to date. A
 * tracking-store change reloads the model, a backend-manager change recomputes the loading flag,
 * and a carrier-data change reloads the translations.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel

import androidx.databinding.ObservableField
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.ui.track.component.TrackComponent
import belmevo.app.uikit.utils.CacheField

class TrackMainItemViewModel constructor(
    val trackNo
        : String, val mainViewModel: TrackMainViewModel

) {

    private val component = TrackComponent.getInstance()
    private val trackingManager = component.getTrackingStore()
    private val backendTrackManager = component.getBackendTrackManager()
    private val translateService = component.getCarrierData()
    val isLoading = ObservableField<Boolean>()
    val dalModel = object : CacheField<TrackingDALModel>() {
        override fun load(): TrackingDALModel? =
            trackingManager.getModelByTrackNo(trackNo)
    }
    val translateMaps = object :
        CacheField<Map<String, String>?>() {
        // Built from dalModel.get(); when the store has no model for trackNo this yields null and
        // the translation service is not called.
        override fun load(): Map<String, String>? =
            dalModel.get()?.let {
                translateService.getTranslations(
                    it
                )
            }
    }

    private val registrations = hashSetOf<LifecycleObservable.Subscription>()

    init {
        // 数据变化时刷新对应字段
        registrations += this.trackingManager.observable.register(
            mainViewModel.lifecycleOwner
        ) {
            dalModel.reload()
        }
        registrations += this.backendTrackManager.observable.register(
            mainViewModel.lifecycleOwner
        ) {
            // Loading is true only while the backend manager's map of tracking models has an entry
            // for this number.
            isLoading.set(backendTrackManager.getTrackingModels()[trackNo] != null)
        }
        registrations += this.translateService.observable.register(
            mainViewModel.lifecycleOwner
        ) {
            translateMaps.reload()
        }
    }
}
