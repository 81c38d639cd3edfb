package belmevo.app.ui.track.common.binding

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.ui.base.view.OperationDonePrompt
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationHandler

/**
 * The navigation of the track pages: each page handles its own codes in handleNavigation, and the
 * codes all track pages share are handled here: 10007 shows the "done" prompt.
 */
open class TrackProjectNavigationUtils(
    activity: AppCompatActivity,
    fragment: Fragment?,
    event: SingleUIEvent<NavigationData>
) : NavigationHandler(activity, fragment, event) {
    constructor(activity: AppCompatActivity, event: SingleUIEvent<NavigationData>) : this(activity, null, event)

    init {
        event.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                when (event.get()?.code) {
                    10007 -> OperationDonePrompt(activity).show()
                }
            }
        })
    }
}
