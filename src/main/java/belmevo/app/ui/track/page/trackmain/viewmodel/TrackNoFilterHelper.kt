/*
 * Turns a stored JSON filter option into a predicate over tracking models and broadcasts each new
 * predicate. setFilterJson saves the JSON, parses it with Gson, picks a predicate by filterType,
 * keeps it and sends it through the lifecycle sender. getFilterPredicate builds it from the saved
 * JSON only when none is held yet. Observers of getFilterObservable receive the predicate typed as
 * Any.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel

import com.google.gson.Gson
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleSender
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.ui.track.model.filter.FilterOption
import belmevo.app.ui.track.edit.TrackPreferences

class TrackNoFilterHelper(private val sharedPreferences: TrackPreferences) {
    private val filterSender = LifecycleSender<Any>()

    /**
     * Stays null until setFilterJson runs; getFilterPredicate fills it from preferences on demand.
     */
    private var filterPredicate: ((TrackingDALModel) -> Boolean)? = null

    /**
     * The first call goes through setFilterJson, so it also writes the saved JSON back and sends
     * the predicate to observers.
     */
    fun getFilterPredicate(): (TrackingDALModel) -> Boolean {
        if (filterPredicate == null) {
            setFilterJson(sharedPreferences.getTrackFilterJson())
        }
        return requireNotNull(filterPredicate)
    }

    fun getFilterObservable(): LifecycleObservable<Any> = filterSender.observable

    fun setFilterJson(json: String?) {
        sharedPreferences.setTrackFilterJson(json)
        val option = Gson().fromJson(json, FilterOption::class.java)
        // Gson yields null for a null JSON string, so a missing option falls back to type 0 and
        // every model passes.
        filterPredicate = when (option?.filterType ?: 0) {
            0 -> {//全部
                { true }
            }
            1 -> {//未读
                { !it.hadRead }
            }
            2 -> {//清除已保存的筛选条件
                // This erases the JSON that was just saved above, so this choice is not kept in
                // preferences.
                sharedPreferences.setTrackFilterJson(null);
                { true }
            }
            3 -> {//最近3天更新
                // The time is captured once, when the filter is set, not at each test. A track
                // with an unread time two days before that moment passes, since the gap is under
                // 259,200,000 ms. A time after that moment fails the first check.
                val todayMill = System.currentTimeMillis();
                { it.latestUnreadTrackTime?.let { todayMill >= it.time && todayMill - it.time <= 1000 /*毫秒*/ * 60 /*秒*/ * 60 /*分*/ * 24/*时*/ * 3 /*三天*/ } ?: false }
            }
            // Each option field left null matches anything, and carrier may equal either carrier
            // slot. For example, with tagType and packageState null and carrier set, only tracks
            // whose first or second carrier equals it are kept.
            4 -> {//高级筛选
                {
                    (option?.tagType == null || option.tagType == it.tagType)
                            && (option?.packageState == null || option.packageState == it.packageState)
                            && (option?.carrier.let { carrierCode ->
                        carrierCode == null
                                || carrierCode == it.firstCarrier
                                || carrierCode == it.secondCarrier
                    })
                }
            }
            else -> {
                { true }
            }
        }
        // The field is set before sending, so an observer that calls getFilterPredicate gets the
        // same predicate.
        filterSender.send(filterPredicate)
    }
}
