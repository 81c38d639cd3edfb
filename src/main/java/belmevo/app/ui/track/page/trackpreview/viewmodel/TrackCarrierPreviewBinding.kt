/*
 * Reports false to the callback while a record exists but its backend entry does not, and true
 * otherwise.
 */
package belmevo.app.ui.track.page.trackpreview.viewmodel

import belmevo.app.uikit.binding.Binder

fun TrackCarrierPreviewViewModel.initBinding(binder: Binder, cb: Binder.Callback<Boolean>) {
    binder.observe(recordModel, backendEntry) { record, backendEntry ->
        if (record != null && backendEntry == null) {
            return@observe cb.call(false)
        }
        cb.call(true)
    }
}
