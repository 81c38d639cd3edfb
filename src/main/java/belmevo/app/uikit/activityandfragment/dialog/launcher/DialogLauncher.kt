/*
 * Subscribes one callback to every trigger at construction, and each firing opens the dialog
 * through a fresh NavigationWrapper for the given activity.
 */
package belmevo.app.uikit.activityandfragment.dialog.launcher

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import belmevo.app.uikit.utils.navigation.NavigationWrapper

/**
 * Shows the dialog each time one of the triggers changes; its action comes back to the page as
 * the result of requestCode.
 */
class DialogLauncher(
    activity: AppCompatActivity,
    dialogClass: Class<out DialogFragment>,
    requestCode: Int,
    arguments: Bundle,
    triggers: Array<ObservableField<*>>
) {
    init {
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Any property change fires the callback, whatever the new value, so setting a
                // trigger to null also shows the dialog; the same arguments bundle is reused each
                // time.
                NavigationWrapper(activity, null).showDialogForResult(dialogClass, arguments, requestCode)
            }
        }
        // Two triggers that change together show the dialog twice.
        triggers.forEach { it.addOnPropertyChangedCallback(callback) }
    }
}
