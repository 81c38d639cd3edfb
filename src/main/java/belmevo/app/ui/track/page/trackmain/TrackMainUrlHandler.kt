/*
 * Reads the host and the trackNo query parameter at once, then leaves the whole choice to
 * DelayedTasks.post, so navigation and the store lookup happen inside the posted task and not
 * during handle.
 */
package belmevo.app.ui.track.page.trackmain

import android.net.Uri
import belmevo.app.fundamental.Tools.DelayedTasks
import belmevo.app.ui.track.component.TrackComponent
import belmevo.app.uikit.utils.navigation.NavigationEvent

/**
 * Turns a link handed to the track page into its navigation: host "search" opens the search
 * page (20001), "donate" the donate link (20005), "copy" the copy page of the link's trackNo
 * (20006); any other link with a trackNo opens that number's result (10001) when it is stored, else
 * the add page with it (10005). Sent once the page's navigator is set up.
 */
class TrackMainUrlHandler {
    fun handle(url: String, event: NavigationEvent) {
        val uri = Uri.parse(url)
        val trackNo = uri.getQueryParameter("trackNo")
        DelayedTasks.post {
            when {
                uri.host == "search" -> event.navigate(20001)
                uri.host == "donate" -> event.navigate(20005)
                // Order matters here: search and donate need no number, but a copy link or any
                // other link whose trackNo is null or empty navigates nowhere.
                trackNo.isNullOrEmpty() -> Unit
                uri.host == "copy" -> event.navigate(20006, trackNo)
                TrackComponent.getInstance().trackingStore.getModelByTrackNo(trackNo) != null -> event.navigate(10001, trackNo)
                else -> event.navigate(10005, mapOf("trackNo" to trackNo))
            }
        }
    }
}
