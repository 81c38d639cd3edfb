/*
 * Holds the set of selected tracking numbers and runs copy, delete, activate and archive on them
 * through the tracking store. Delete, activate and archive each take a confirmed flag. An
 * unconfirmed call with more than one number navigates to a confirmation screen with an OPERATION
 * code. onActivityResult maps the returned code back to the confirmed call. Each action that
 * completes navigates with 10007 and then clears the selection.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel.edit

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import java.util.Date
import belmevo.app.fundamental.contextutil.AppContextHolder
import belmevo.app.resource.keys.ErrorMessages
import belmevo.app.resource.keys.MasterMessages
import belmevo.app.ui.track.component.TrackComponent
import belmevo.app.ui.track.page.trackmain.TrackMainNavigation
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class TrackBatchEditor : TrackMainActions {
    /**
     * Both null and an empty set mean nothing is selected, and every reader maps null to emptySet.
     * clearSelection stores null, while deselectAll stores an empty set.
     */
    private val selectedNumbers: ObservableField<Set<String>> = ObservableField()

    override fun getSelectedNumbers() = selectedNumbers
    private val trackingManager = TrackComponent.instance.trackingStore

    override fun copySelected(viewModel: MVVMViewModel) {
        val clipboard =
            AppContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The numbers are joined with a newline plus twelve spaces, which is the raw string's own
        // indent. trimIndent runs after interpolation and strips that indent, so each number ends
        // up on its own unindented line.
        val clipData = ClipData.newPlainText("label", """
            ${(selectedNumbers.get() ?: emptySet()).reduce { a, b -> "$a\n            $b" }}
            ======================================
            Powered by www.parcelhub.example
        """.trimIndent())
        clipboard.setPrimaryClip(clipData)
        viewModel.navigationEvent.navigate(10007)
        clearSelection()
    }

    override fun deselectAll() {
        selectedNumbers.set(emptySet())
    }

    override fun toggleSelected(trackNo: String) {
        // The change is made on a fresh mutable copy that is then set back. The field therefore
        // receives a different set object, rather than the one it already holds changed in place.
        val mutableSelectedValues = (selectedNumbers.get() ?: emptySet()).toMutableSet()
        selectedNumbers.set(mutableSelectedValues.also {
            if (mutableSelectedValues.contains(trackNo))
                mutableSelectedValues.remove(trackNo)
            else
                mutableSelectedValues.add(trackNo)
        })
    }

    override fun deleteSelected(viewModel: MVVMViewModel, confirmed: Boolean) {
        if (confirmed) {
            // If none of the selected numbers are found in the store, the method returns without
            // deleting, navigating or clearing the selection.
            val models = trackingManager.findByTrackNos((selectedNumbers.get() ?: emptySet())
                .toList())?.takeIf { it.isNotEmpty() }?.toTypedArray() ?: return
            trackingManager.delete(*models)
            viewModel.navigationEvent.navigate(10007)
            clearSelection()
        } else {
            // More than one number asks for confirmation first. One or none goes straight to the
            // confirmed path.
            if ((selectedNumbers.get() ?: emptySet()).size > 1) {
                val message = MasterMessages.msgDelete.text.replace(
                    "{0}",
                    "${(selectedNumbers.get() ?: emptySet()).size}"
                )
                viewModel.navigationEvent.navigate(
                    20010,
                    bundleOf(
                        "OPERATION" to TrackMainNavigation.EditOperation.DELETE.value,
                        "MESSAGE" to message
                    )
                )
            } else {
                deleteSelected(viewModel, true)
            }
        }
    }

    override fun activateSelected(viewModel: MVVMViewModel, confirmed: Boolean) {
        if (confirmed) {
            val itemArray = trackingManager.findByTrackNos(selectedNumbers.get()?.toList()
                    ?: emptyList())
            if (itemArray.isNullOrEmpty()) return
            // This counts the models that are not archived. A null result counts as zero.
            val trackNumberNotArchived =
                trackingManager.getActiveModels()?.size
                    ?: 0
            val maxTrackCount =
                TrackComponent.instance.adsParser.trackNoLimit
            // Example: with a limit of 100, 95 active models and 10 selected, 105 > 100. The
            // message then gets {0}=95 and {1}=5, and nothing is saved. If the active count
            // already exceeds the limit, maxOf keeps the allowed count at 0.
            if (itemArray.size + trackNumberNotArchived > maxTrackCount) {
                val allowAddCount =
                    maxOf(0, maxTrackCount - trackNumberNotArchived)
                val message =
                    ErrorMessages.codes.getTextForKey("-11010106")
                        ?.replace("{0}", trackNumberNotArchived.toString())
                        ?.replace("{1}", allowAddCount.toString())
                        ?: return
                viewModel.messageEvent.show(message)
                return
            }

            itemArray.forEachIndexed { index, model ->
                model.latestUpdateTime = System.currentTimeMillis().plus(index).plus(1).let { Date(it) }
                model.archived = false
            }
            trackingManager.saveModels(*itemArray.toTypedArray())
            viewModel.navigationEvent.navigate(10007)
            clearSelection()
        } else if (selectedNumbers.get()?.size ?: 0 > 1) {
            val confirmMsg = MasterMessages.msgActivation.text.replace(
                "{0}",
                "${selectedNumbers.get()?.size ?: 0}"
            )
            viewModel.navigationEvent.navigate(
                20010,
                bundleOf(
                    "OPERATION" to TrackMainNavigation.EditOperation.ACTIVE.value,
                    "MESSAGE" to confirmMsg
                )
            )
        } else {
            activateSelected(viewModel, true)
        }
    }

    override fun archiveSelected(viewModel: MVVMViewModel, confirmed: Boolean) {
        if (confirmed) {
            val list = trackingManager.findByTrackNos(selectedNumbers.get()?.toList()
                    ?: listOf())?.takeIf { it.isNotEmpty() }?.toTypedArray()
                ?: return
            list.forEachIndexed { index, model ->
                model.latestUpdateTime =
                    System.currentTimeMillis().plus(index).plus(1).let { Date(it) }
                model.archived = true
                // Archiving also marks each model as read and resets toptimestamp to 0.
                model.hadRead = true
                model.toptimestamp = 0
            }
            trackingManager.saveModels(*list)
            TrackComponent.instance.trackPreferences.updateState(false)
            viewModel.navigationEvent.navigate(10007)
            clearSelection()
        } else {
            if (selectedNumbers.get()?.size ?: 0 > 1) {
                val confirmMsg = MasterMessages.msgArchived.text.replace(
                    "{0}",
                    "${selectedNumbers.get()?.size ?: 0}"
                )
                viewModel.navigationEvent.navigate(
                    20010,
                    bundleOf(
                        "OPERATION" to TrackMainNavigation.EditOperation.ARCHIVE.value,
                        "MESSAGE" to confirmMsg
                    )
                )
            } else {
                archiveSelected(viewModel, true)
            }
        }
    }

    override fun onActivityResult(
        viewModel: MVVMViewModel,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only an OK result with ACTION_TYPE 1 runs an action. OPERATION picks the confirmed path,
        // and an unknown or missing value does nothing.
        if (resultCode == Activity.RESULT_OK && data?.getIntExtra("ACTION_TYPE", -1) == 1) {
            when (data.getBundleExtra("CONTEXT")?.getInt("OPERATION")) {
                TrackMainNavigation.EditOperation.DELETE.value -> {
                    deleteSelected(viewModel, true)
                }
                TrackMainNavigation.EditOperation.ACTIVE.value -> {
                    activateSelected(viewModel, true)
                }
                TrackMainNavigation.EditOperation.ARCHIVE.value -> {
                    archiveSelected(viewModel, true)
                }
                else -> Unit
            }
        }
    }

    override fun clearSelection() {
        // This stores null rather than an empty set. Readers treat both the same.
        selectedNumbers.set(null)
    }
}
