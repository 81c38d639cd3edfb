/*
 * Swaps the page's single child each time the empty state changes, and shows one snackbar per
 * delete message. Such a snackbar ends in clearPendingDeletes when undo is tapped, in
 * commitPendingDeletes when it goes any other way, and in neither when a newer snackbar replaces
 * it. Each nested binding gets the view model and a freshly inflated view.
 */
package belmevo.app.ui.track.page.trackmain.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import belmevo.app.resource.keys.AppTrackPTrackMainKeys
import belmevo.app.ui.track.databinding.PageTrackMainBinding
import belmevo.app.ui.track.databinding.ViewTrackMainContentBinding
import belmevo.app.ui.track.databinding.ViewTrackMainWelcomeBinding
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding

/**
 * The track page: the welcome view while it is empty, else the lists. A deleted number can be
 * taken back from the snackbar; the delete is committed when the snackbar goes.
 */
class TrackMainBinding : ViewModelBinding<TrackMainViewModel, PageTrackMainBinding>() {
    override fun bind(binder: Binder, vm: TrackMainViewModel, vb: PageTrackMainBinding) {
        val page = vb.root as ViewGroup
        val inflater = LayoutInflater.from(page.context)
        // Only an emitted true shows the welcome view; false or null shows the content. The
        // clearing that follows matters because both inflate calls attach to page, so without it
        // the old view would stay beside the new one.
        binder.observe(vm.getEmptyState()) { empty ->
            page.removeAllViews()
            arrayOf(
                if (empty == true) TrackMainAddBinding().bind(vm, ViewTrackMainWelcomeBinding.inflate(inflater, page, true))
                else TrackMainContentBinding().bind(vm, ViewTrackMainContentBinding.inflate(inflater, page, true))
            )
        }
        binder.observe(vm.getEditTrackNoEvent()) { message ->
            message ?: return@observe emptyArray()
            // The undo action only clears; the ACTION dismissal that follows is then kept from
            // committing.
            Snackbar.make(page, message, Snackbar.LENGTH_LONG)
                .setAction(AppTrackPTrackMainKeys.actionUndo.text) { vm.clearPendingDeletes() }
                .addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(snackbar: Snackbar, event: Int) {
                        // A newer delete's snackbar takes over this one's pending numbers.
                        if (event != DISMISS_EVENT_ACTION && event != DISMISS_EVENT_CONSECUTIVE) {
                            // Reached on swipe, timeout or a manual dismiss; after an undo tap the
                            // pending numbers are already cleared, so this path must not run then.
                            vm.commitPendingDeletes()
                        }
                    }
                }).show()
            emptyArray()
        }
    }
}
