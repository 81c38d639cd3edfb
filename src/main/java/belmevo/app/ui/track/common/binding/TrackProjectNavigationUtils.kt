/*
 * Extends NavigationHandler with the codes that all track pages share. Its init block registers a
 * callback on the navigation event. On each change, the callback reads the event's current code
 * and data, then starts the matching activity, opens the tag dialog for a result, or shows the
 * done prompt. Codes without a branch do nothing in this callback.
 */
package belmevo.app.ui.track.common.binding

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.ui.base.view.OperationDonePrompt
import belmevo.app.ui.track.dialogs.tag.TagSelectionDialog
import belmevo.app.ui.track.page.editmemo.TrackEditMemoActivity
import belmevo.app.ui.track.page.trackinput.TrackInputActivity
import belmevo.app.ui.track.page.trackresult.TrackResultActivity
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationHandler
import belmevo.app.uikit.utils.navigation.NavigationWrapper

/**
 * The navigation of the track pages: each page handles its own codes in handleNavigation, and the
 * codes all track pages share are handled here: 10001 opens the result of the number in data,
 * 10003 opens the edit-memo page (data: a map of its extras "trackNo" and "from"), 10004 picks a tag
 * (result "tagKey"), 10005 opens the add page (data: a map of its extras, such as "scan" or
 * "trackNo"), 10007 shows the "done" prompt.
 */
open class TrackProjectNavigationUtils(
    activity: AppCompatActivity,
    fragment: Fragment?,
    event: SingleUIEvent<NavigationData>
) : NavigationHandler(activity, fragment, event) {
    /**
     * For activities with no fragment; the tag dialog is then shown with a null fragment.
     */
    constructor(activity: AppCompatActivity, event: SingleUIEvent<NavigationData>) : this(activity, null, event)

    init {
        event.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // A null event value gives a null code, which matches no branch.
                when (val code = event.get()?.code) {
                    10001 -> activity.startActivity(Intent(activity, TrackResultActivity::class.java)
                        .putExtra("trackNo", event.get()?.data as? String))
                    10004 -> NavigationWrapper(activity, fragment).showDialogForResult(TagSelectionDialog::class.java, Bundle(), 10004)
                    10003, 10005 -> activity.startActivity(Intent(activity,
                        if (code == 10003) TrackEditMemoActivity::class.java else TrackInputActivity::class.java).putExtras(
                        bundleOf(*(event.get()?.data as? Map<*, *>).orEmpty().map { it.key as String to it.value }.toTypedArray())))
                    10007 -> OperationDonePrompt(activity).show()
                }
            }
        })
    }
}
