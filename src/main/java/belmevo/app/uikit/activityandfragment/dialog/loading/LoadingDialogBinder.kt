/*
 * Creates one alert holding a progress bar and drives it from the request fields. Every change
 * rechecks all of them, showing the dialog while at least one is non-null and dismissing it once
 * all are null. On the activity's destroy the callbacks are removed and the dialog is dismissed,
 * so no window outlives the page.
 */
package belmevo.app.uikit.activityandfragment.dialog.loading

import android.app.Activity
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import belmevo.app.core.network.volley.request.ApiRequest
import belmevo.app.uikit.framework.toolbox.MVVMActivity

/**
 * Shows a loading dialog over the page while any of requests holds a request. Cancelling it (when
 * cancelable) gives the page's view model the result RESULT_CANCELED of requestCode.
 */
class LoadingDialogBinder(activity: MVVMActivity<*>, requestCode: Int, cancelable: Boolean,
                          vararg requests: ObservableField<ApiRequest<*>?>) {
    init {
        val dialog = AlertDialog.Builder(activity).setView(ProgressBar(activity)).setCancelable(cancelable)
            .setOnCancelListener { activity.getViewModel().onActivityResult(requestCode, Activity.RESULT_CANCELED, null) }
            .create()
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Example: with two fields, setting the first, then the second, then clearing the
                // first keeps the dialog shown; only clearing both dismisses it. Nothing is
                // checked at construction, so a request set before then shows no dialog until some
                // field changes.
                if (requests.any { it.get() != null }) dialog.show() else dialog.dismiss()
            }
        }
        requests.forEach { it.addOnPropertyChangedCallback(callback) }
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                requests.forEach { it.removeOnPropertyChangedCallback(callback) }
                dialog.dismiss()
            }
        })
    }
}
