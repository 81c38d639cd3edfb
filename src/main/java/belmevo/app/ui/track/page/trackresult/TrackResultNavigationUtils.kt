/*
 * Turns navigation codes from the track result screens into activity starts, dialogs and prompts.
 * handleNavigation matches navObj.code against the constants in N. A matched branch returns true
 * once it has acted, or false when its required data is missing, and any other code is passed to
 * TrackProjectNavigationUtils. Most branches read a Bundle with a "trackNo" key, while FEEDBACK
 * expects the data itself to be the number as a String.
 */
package belmevo.app.ui.track.page.trackresult

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.resource.PackageStateStyle
import belmevo.app.resource.keys.DialogStrings
import belmevo.app.resource.keys.ErrorMessages2
import belmevo.app.resource.keys.ListState
import belmevo.app.resource.keys.MasterMessages
import belmevo.app.ui.base.view.DeliveredRibbonPrompt
import belmevo.app.ui.track.TextIds
import belmevo.app.ui.track.UrlBuilder
import belmevo.app.ui.track.common.binding.TrackProjectNavigationUtils
import belmevo.app.ui.track.dialogs.carrier.CarrierSelectionDialog
import belmevo.app.ui.track.page.trackfeedback.TrackFeedbackActivity
import belmevo.app.ui.track.trackcode.QRCodeActivity
import belmevo.app.ui.user.AnimRes
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment
import belmevo.app.uikit.activityandfragment.webview.WebViewActivity
import belmevo.app.uikit.utils.DisplayUtils
import belmevo.app.uikit.utils.ToastUtils
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationWrapper

class TrackResultNavigationUtils(
    activity: AppCompatActivity,
    navEvent: SingleUIEvent<NavigationData>
) : TrackProjectNavigationUtils(activity, navEvent) {
    companion object {}

    override fun handleNavigation(nav: NavigationWrapper, navObj: NavigationData): Boolean {
        when (navObj.code) {
            N.FEEDBACK -> {
                val feedbackIntent = Intent(nav.activity, TrackFeedbackActivity::class.java)
                feedbackIntent.putExtra("trackNo", navObj.data as? String)
                // Launches through the wrapped fragment when the wrapper has one, otherwise
                // through the activity.
                if (nav.fragment != null) {
                    nav.fragment.startActivity(feedbackIntent)
                } else {
                    nav.activity.startActivity(feedbackIntent)
                }
                return true
            }
            N.HELP -> {
                // Opens the help URI with ACTION_VIEW, then applies the shared enter and exit
                // animations.
                nav.activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("trackapp://help.tracker.example/")))
                nav.activity.overridePendingTransition(AnimRes.enterAnim, AnimRes.exitAnim)
                return true
            }
            N.SHARE_TRACK -> {
                // Without a Bundle carrying trackNo the code is reported as not handled. The
                // shared text is the localized share message, two spaces, a newline and then the
                // query link, so the number AB1 gives a link ending in ?nums=AB1.
                val trackNo = (navObj.data as? Bundle)?.getString("trackNo") ?: return false
                val trackNoQueryLink = "https://www.tracker.example/?nums=$trackNo"
                val textToOthers = ErrorMessages2.shareText.text + "  \n" + trackNoQueryLink
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, ErrorMessages2.shareSubject.text)
                    intent.putExtra(Intent.EXTRA_TEXT, textToOthers)
                    nav.activity.startActivity(Intent.createChooser(intent, ""))
                } catch (_: ActivityNotFoundException) {
                    ToastUtils.show(ErrorMessages2.shareFailed.text)
                }
                return true
            }
            N.TRACK_DELETED -> {
                val trackNo = (navObj.data as? Bundle)?.getString("trackNo") ?: return false
                // The confirmation message fills {0} with 1 for a single track. The trackNo is
                // attached under CONTEXT, and the result is requested with the same code
                // TRACK_DELETED.
                nav.showDialogForResult(
                    ConfirmDialogFragment::class.java, ConfirmDialogFragment.createArguments(
                        DialogStrings.deleteTitle.text,
                        MasterMessages.msgDelete.text.replace("{0}", "1")
                    ).apply { putBundle("CONTEXT", bundleOf("trackNo" to trackNo)) }, N.TRACK_DELETED
                )
                return true
            }
            N.SHOW_QR_CODE -> {
                val qrCodeIntent = Intent(nav.activity, QRCodeActivity::class.java)
                // trackNo may be null here, because the activity is started even without a Bundle.
                qrCodeIntent.putExtra("trackNo", (navObj.data as? Bundle)?.getString("trackNo"))

                if (nav.fragment != null) {
                    nav.fragment.startActivity(qrCodeIntent)
                } else {
                    nav.activity.startActivity(qrCodeIntent)
                }
                return true
            }
            N.DELIVERED -> {
                DeliveredRibbonPrompt(nav.activity).show()
                return true
            }
            N.PACKAGE_STATUS_INFO -> {
                val bundle = navObj.data as? Bundle
                // A missing Bundle ends in false, and a Bundle without PACKAGE_STATE gives status
                // 0. The URL is the localized state-info URL plus a fragment anchor built from the
                // state's label, which is then passed through UrlBuilder.
                val status = bundle?.getInt("PACKAGE_STATE", 0) ?: return false
                val url = UrlBuilder.buildUrl(
                    DisplayUtils.getText(TextIds.stateInfoUrl) + "#" + PackageStateStyle.getStateLabel(
                        PackageStateStyle.getStateKey(status)
                    )
                )
                nav.activity.startActivity(
                    WebViewActivity.getStartIntent(
                        nav.activity,
                        ListState.stateInfoTitle.text,
                        url
                    )
                )
                nav.activity.overridePendingTransition(AnimRes.enterAnim, AnimRes.exitAnim)
                return true
            }
            N.PACKAGE_UNREGISTERED -> {
                val bundle = navObj.data as? Bundle
                val status = bundle?.getInt("PACKAGE_STATE", 0) ?: return false
                val url = UrlBuilder.buildUrl(
                    DisplayUtils.getText(TextIds.packageStateUrl) + "#" + PackageStateStyle.getStateLabel(
                        PackageStateStyle.getStateKey(status)
                    )
                )
                // Uses the same URL scheme as PACKAGE_STATUS_INFO but with the package-state URL
                // and title, and starts through nav.startIntent rather than
                // activity.startActivity.
                nav.startIntent(WebViewActivity.getStartIntent(nav.activity, ListState.packageStateTitle.text, url))
                nav.activity.overridePendingTransition(AnimRes.enterAnim, AnimRes.exitAnim)
                return true
            }
            N.DEALS -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://deals.parcelwatch.example/"))
                // CLEAR_TOP together with SINGLE_TOP reuses an existing instance of the target
                // activity in the task and clears the activities above it, instead of stacking a
                // new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                nav.activity.startActivity(intent)
                return true
            }
            N.CARRIER_SELECTION -> {
                // Repacks trackNo and the carrier id for the dialog. getInt gives 0 when the id is
                // missing or null, and the result is requested under code CARRIER_SELECTION.
                val bundle = navObj.data as? Bundle ?: return false
                nav.showDialogForResult(CarrierSelectionDialog::class.java, bundleOf(
                    "trackNo" to bundle.getString("trackNo"),
                    "KEY_CARRIER_ID" to bundle.getInt("KEY_CARRIER_ID")
                ), N.CARRIER_SELECTION)
                return true
            }
        }
        // Every listed code returns inside its branch, so only codes not matched above reach the
        // shared project handler.
        return super.handleNavigation(nav, navObj)
    }

    /**
     * Request codes handled above, and the preview view model sends the values of HELP and
     * CARRIER_SELECTION. Each value must stay distinct, because a duplicate would make the later
     * when branch unreachable.
     */
    object N {
        const val FEEDBACK = 20013 //反馈问题
        const val HELP = 20003 //帮助页
        const val SHARE_TRACK = 20005 //分享查询结果
        const val TRACK_DELETED = 20006 //删除运单确认
        const val SHOW_QR_CODE = 20004 //显示运单QR码
        const val DELIVERED = 20012 //显示已送达提示
        const val CARRIER_SELECTION = 20014 //快递公司选择
        const val PACKAGE_STATUS_INFO = 20008 //跳转到状态说明页
        const val PACKAGE_UNREGISTERED = 20002 //跳转到包裹状态页
        const val DEALS = 20011 //跳转到促销页
    }
}
