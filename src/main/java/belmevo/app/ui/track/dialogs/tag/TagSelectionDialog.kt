/*
 * Builds a list dialog of the tag keys from the tag resource file with -1 in front, labels each
 * key by its tag name or the no-tag text, and sets the host activity's result to the tapped key;
 * the list click also dismisses the dialog.
 */
package belmevo.app.ui.track.dialogs.tag

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import belmevo.app.resource.ProviderNames
import belmevo.app.resource.keys.TrackInputTexts
import belmevo.app.resource.keys.TrackTags
import belmevo.app.uikit.activityandfragment.dialog.BaseDialogFragment

/**
 * Picks a number's tag from TrackTags, "no tag" (-1) first; a pick answers RESULT_OK with "tagKey".
 */
class TagSelectionDialog : BaseDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val tags = listOf(-1) + ProviderNames.provider().getResourceFile(TrackTags::class.java).orderedKeys.map { it.toInt() }
        // tags and names share indices, so the clicked position maps straight back to its key, and
        // a key with no name, such as -1, shows the no-tag text.
        val names = tags.map { TrackTags.name.getTextForKey(it.toString()) ?: TrackInputTexts.noTag.text }
        return AlertDialog.Builder(requireContext())
            .setTitle(TrackInputTexts.tag.text)
            .setItems(names.toTypedArray()) { _, which ->
                requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("tagKey", tags[which]))
            }
            .create()
    }
}
