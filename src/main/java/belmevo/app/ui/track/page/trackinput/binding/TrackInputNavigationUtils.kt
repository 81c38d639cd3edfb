/*
 * Maps the add page's navigation codes to launches, mostly for a result the activity or its
 * dialogs return. Codes it does not know return false, so they are left unhandled here.
 */
package belmevo.app.ui.track.page.trackinput.binding

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.resource.keys.TrackInputTexts
import belmevo.app.ui.track.common.binding.TrackProjectNavigationUtils
import belmevo.app.ui.track.dialogs.carrier.CarrierSelectionDialog
import belmevo.app.ui.track.page.trackresult.TrackResultActivity
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationWrapper

/**
 * The add page's codes, each opened for its result: 20001 the barcode scanner, 10002 the carrier
 * pick, 20002 the confirm of leaving multi-line mode, 20003 the confirm of adding the first 10
 * numbers (data) of a longer input; 20004 opens the result page of the number added.
 */
class TrackInputNavigationUtils(activity: AppCompatActivity, event: SingleUIEvent<NavigationData>) :
    TrackProjectNavigationUtils(activity, event) {

    init {
        // The page's view model sends the scanner's 20001 with its arguments, before this exists.
        event.notifyChange()
    }

    override fun handleNavigation(wrapper: NavigationWrapper, data: NavigationData): Boolean {
        when (data.code) {
            20001 -> wrapper.activity.startActivityForResult(Intent("com.google.zxing.client.android.SCAN"), 20001)
            // data is the current carrier id, possibly null, passed to the dialog under
            // KEY_CARRIER_ID.
            10002 -> wrapper.showDialogForResult(CarrierSelectionDialog::class.java, bundleOf("KEY_CARRIER_ID" to data.data), 10002)
            20002 -> wrapper.showDialogForResult(ConfirmDialogFragment::class.java,
                ConfirmDialogFragment.createArguments(message = TrackInputTexts.singleLineConfirm.text), 20002)
            20003 -> wrapper.showDialogForResult(ConfirmDialogFragment::class.java,
                ConfirmDialogFragment.createArguments(message = TrackInputTexts.batchLimit.text).apply {
                    // The numbers are put in the dialog's CONTEXT bundle; data must be an
                    // ArrayList of Strings, or the cast throws.
                    putBundle("CONTEXT", Bundle().apply { putStringArrayList("trackNos", data.data as ArrayList<String>) })
                }, 20003)
            // Only the first number is opened; data must be a non-empty list whose first item is a
            // String.
            20004 -> wrapper.startIntent(Intent(wrapper.activity, TrackResultActivity::class.java)
                .putExtra("trackNo", (data.data as List<*>)[0] as String))
            else -> return false
        }
        return true
    }
}
