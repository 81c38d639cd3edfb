/*
 * Wires the result page once per bind: the toolbar and bottom-bar clicks go to the view model's
 * navigationEvent, and a BinderItemList maps each row layout to the binder that fills it. Each
 * non-null record rebuilds the whole row list in a fixed order. Each non-null preview gets its own
 * Binder, whose visibility callback swaps the confirm panel and the list.
 */
package belmevo.app.ui.track.page.trackresult.binding

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult
import belmevo.app.commonbusinesslayer.data.repository.CarrierRepository
import belmevo.app.resource.keys.ListState
import belmevo.app.resource.keys.V7TrackPResultKeys
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.ui.track.R
import belmevo.app.ui.track.databinding.ItemTrackResultEventBinding
import belmevo.app.ui.track.databinding.ItemTrackResultTitleBinding
import belmevo.app.ui.track.databinding.PageTrackResultBinding
import belmevo.app.ui.track.display.TrackDisplayHelper
import belmevo.app.ui.track.display.TrackEventHelper
import belmevo.app.ui.track.display.helper.TrackDisplayFormatter
import belmevo.app.ui.track.page.trackpreview.viewmodel.initBinding
import belmevo.app.ui.track.page.trackresult.TrackResultNavigationUtils.N
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultViewModel
import belmevo.app.ui.track.shared.display.TrackDisplay
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.binding.list.BinderItem
import belmevo.app.uikit.binding.list.BinderItemList
import belmevo.app.uikit.utils.navigation.NavigationEvent
import belmevo.app.uikit.widget.recycler.binder
import belmevo.app.uikit.widget.toolbar.ToolbarExt

/**
 * The result page: the toolbar with help; the rows of the number (its head, the notice, its events
 * newest first or else the state it is in, the deals link); the bottom bar. While the carrier
 * preview shows, it takes the rows' place.
 */
class TrackResultBindings : ViewModelBinding<TrackResultViewModel, PageTrackResultBinding>() {
    override fun bind(binder: Binder, vm: TrackResultViewModel, vb: PageTrackResultBinding) {
        val event = vm.navigationEvent
        // Built once from trackNo at bind time and shared by the delete, share and QR buttons; the
        // feedback button gets the bare string instead.
        val number = bundleOf("trackNo" to vm.trackNo)
        vb.toolbar.setNavigationOnClickListener { event.navigate(1) }
        ToolbarExt.setActions(vb.toolbar, ToolbarExt.createAction("", ListState.help.text, false) { event.navigate(N.HELP) })
        with(vb.bottomBar) {
            deleteButton.text = ListState.__other_delete.text
            deleteButton.setOnClickListener { event.navigate(N.TRACK_DELETED, number) }
            shareButton.text = V7TrackPResultKeys.share.text
            shareButton.setOnClickListener { event.navigate(N.SHARE_TRACK, number) }
            qrCodeButton.text = V7TrackPResultKeys.qrCode.text
            qrCodeButton.setOnClickListener { event.navigate(N.SHOW_QR_CODE, number) }
            feedbackButton.text = V7TrackPResultKeys.feedback.text
            feedbackButton.setOnClickListener { event.navigate(N.FEEDBACK, vm.trackNo) }
        }

        // Each layout id is tied to one row binder, and an item's data must be the type that
        // binder takes: a model for the title, an event for event rows, a text-and-action pair for
        // the rest.
        val rows = BinderItemList()
        rows.register(R.layout.item_track_result_title, TitleRow(event))
        rows.register(R.layout.item_track_result_event, EventRow())
        // These four layouts share TextRow, which casts each root to TextView, so their root view
        // must stay a TextView.
        listOf(R.layout.item_track_result_explain, R.layout.item_track_result_error_title,
            R.layout.item_track_result_package_state_tips, R.layout.item_track_result_banner_entrance).forEach {
            rows.register(it, TextRow())
        }
        vb.recyclerView.binder(rows, LinearLayoutManager(vb.root.context))
        // A null record returns early and leaves the rows as they were.
        binder.observe(vm.recordModel) { record ->
            record ?: return@observe emptyArray()
            vb.toolbar.title = TrackDisplayHelper.getDisplayTrackNo(record)
            // A missing packageState is sent as 0.
            val state = bundleOf("PACKAGE_STATE" to (record.packageState ?: 0))
            val events = TrackEventHelper.getEvents(record).map { BinderItem(R.layout.item_track_result_event, it) }
            // Rows go title, notice, then events or the fallback, then deals: three events give
            // six rows, and no events give five.
            rows.submitItems(listOf(
                BinderItem(R.layout.item_track_result_title, record),
                BinderItem(R.layout.item_track_result_explain, V7TrackPResultKeys.notice.text to { vm.dialogRequest.set(true) })
            ) + events.ifEmpty {
                // Only when there are no events: a status row whose action is null, so TextRow
                // gives it no listener, and a tips row.
                listOf(
                    BinderItem(R.layout.item_track_result_error_title, TrackDisplayHelper.getStatusText(record) to null),
                    BinderItem(R.layout.item_track_result_package_state_tips,
                        V7TrackPResultKeys.stateTips.text to { event.navigate(N.PACKAGE_UNREGISTERED, state) })
                )
            } + BinderItem(R.layout.item_track_result_banner_entrance, V7TrackPResultKeys.deals.text to { event.navigate(N.DEALS) }))
            emptyArray()
        }

        // A null preview returns early, leaving the confirm panel's listeners and visibility as
        // they were.
        binder.observe(vm.preview) { preview ->
            preview ?: return@observe emptyArray()
            val confirm = vb.preview
            confirm.useFirstButton.setOnClickListener { preview.selectFirstCarrier() }
            confirm.changeButton.text = V7TrackPResultKeys.changeCarrier.text
            confirm.changeButton.setOnClickListener { preview.openCarrierSelection() }
            confirm.submitButton.text = V7TrackPResultKeys.submit.text
            confirm.submitButton.setOnClickListener { preview.submitTrack() }
            // A new Binder for each preview holds that preview's own observers and is handed back
            // from this observer.
            val previewBinder = Binder()
            // The panel and the list never show together: previewing shows the panel and hides the
            // list, and the reverse when it ends.
            preview.initBinding(previewBinder) { previewing ->
                confirm.root.visibility = if (previewing) View.VISIBLE else View.GONE
                vb.recyclerView.visibility = if (previewing) View.GONE else View.VISIBLE
                emptyArray()
            }
            // With no record or no carrier ids, names is empty, so the candidates text loses its
            // {0} and the use button gets an empty name.
            previewBinder.observe(preview.recordModel, preview.backendEntry) { record, entry ->
                val names = record?.let { TrackDisplay.getCarrierIds(it) }.orEmpty().map { CarrierRepository.getName(it) }
                // joinToString separates with a comma and a space, so names A and B give A, B;
                // every {0} in the text is replaced.
                confirm.candidates.text = V7TrackPResultKeys.candidates.text.replace("{0}", names.joinToString())
                confirm.useFirstButton.text = V7TrackPResultKeys.useCarrier.text.replace("{0}", names.firstOrNull().orEmpty())
                // Null when there is no backend entry, which leaves the selected text empty.
                confirm.selected.text = entry?.let { CarrierRepository.getName(it.carrier) }
                emptyArray()
            }
            arrayOf(previewBinder)
        }
    }

    /** The number, its carrier (a tap changes it, 20014) and its state (a tap explains it, 20008). */
    private class TitleRow(private val event: NavigationEvent) : ViewModelBinding<TrackingDALModel, ItemTrackResultTitleBinding>() {
        override fun bind(binder: Binder, vm: TrackingDALModel, vb: ItemTrackResultTitleBinding) {
            vb.trackNo.text = vm.trackNo
            vb.carrier.text = CarrierRepository.getName(vm.firstCarrier)
            vb.changeCarrier.text = V7TrackPResultKeys.changeCarrier.text
            vb.changeCarrier.setOnClickListener {
                // Sends the current firstCarrier under KEY_CARRIER_ID, the key
                // TrackResultViewModel reads from the selection's answer to overwrite it.
                event.navigate(N.CARRIER_SELECTION, bundleOf("trackNo" to vm.trackNo, "KEY_CARRIER_ID" to vm.firstCarrier))
            }
            vb.state.text = TrackDisplayHelper.getPackageStateText(vm)
            // As in the record observer, a missing packageState goes out as 0.
            vb.state.setOnClickListener { event.navigate(N.PACKAGE_STATUS_INFO, bundleOf("PACKAGE_STATE" to (vm.packageState ?: 0))) }
        }
    }

    private class EventRow : ViewModelBinding<TrackResult.LatestEvent, ItemTrackResultEventBinding>() {
        override fun bind(binder: Binder, vm: TrackResult.LatestEvent, vb: ItemTrackResultEventBinding) {
            vb.heading.text = TrackDisplayFormatter.format(vm, null)
            vb.description.text = vm.description
        }
    }

    /** A line of text; a tap runs its action, when it has one. */
    private class TextRow : ViewModelBinding<Pair<String?, (() -> Unit)?>, ViewDataBinding>() {
        override fun bind(binder: Binder, vm: Pair<String?, (() -> Unit)?>, vb: ViewDataBinding) {
            (vb.root as TextView).text = vm.first
            // A row without an action passes null, so a view bound earlier with an action does not
            // keep its listener.
            vb.root.setOnClickListener(vm.second?.let { action -> View.OnClickListener { action() } })
        }
    }
}
