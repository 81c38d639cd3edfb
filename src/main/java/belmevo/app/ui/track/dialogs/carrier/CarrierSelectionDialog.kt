package belmevo.app.ui.track.dialogs.carrier

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import belmevo.app.commonbusinesslayer.data.repository.CarrierRepository
import belmevo.app.resource.keys.TrackInputTexts
import belmevo.app.uikit.activityandfragment.dialog.BaseDialogFragment

/**
 * Picks a number's carrier from the carrier list, detection by the server (0) first; a pick
 * answers RESULT_OK with "KEY_CARRIER_ID". Argument "KEY_CARRIER_ID": the carrier checked at first.
 */
class CarrierSelectionDialog : BaseDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ids = listOf(0) + CarrierRepository.getNames().keys.map { it.toInt() }
        val names = ids.map { CarrierRepository.getName(it) ?: TrackInputTexts.autoCarrier.text }
        return AlertDialog.Builder(requireContext())
            .setTitle(TrackInputTexts.carrier.text)
            .setSingleChoiceItems(names.toTypedArray(), ids.indexOf(arguments?.getInt("KEY_CARRIER_ID") ?: 0)) { _, which ->
                requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("KEY_CARRIER_ID", ids[which]))
                dismiss()
            }
            .create()
    }
}
