/*
 * Turns navigation codes from the track main view model into actions. Some codes start activities:
 * search, track-number copy, advanced filter and an external donate link. Others show dialogs: a
 * single-choice filter dialog and a confirm dialog, each requested for a result under its own
 * code. handleNavigation returns true only when a branch acted, so unknown codes return false. A
 * 20010 event whose data is not a Bundle also returns false.
 */
package belmevo.app.ui.track.page.trackmain

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.fundamental.analytics.Analytics
import belmevo.app.resource.ProviderNames
import belmevo.app.resource.keys.DialogStrings
import belmevo.app.resource.keys.FilterKeys
import belmevo.app.resource.keys.ResourceKeys
import belmevo.app.ui.base.dialog.copyNo.CopyTrackNoActivity
import belmevo.app.ui.track.common.binding.TrackProjectNavigationUtils
import belmevo.app.ui.track.page.trackfilter.TrackAdvancedFilterActivity
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment
import belmevo.app.uikit.activityandfragment.dialog.SingleChoicesDialogFragment
import belmevo.app.uikit.activityandfragment.search.YQSearchActivity
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationWrapper

class TrackMainNavigationUtils(
    activity: AppCompatActivity,
    fragment: Fragment?,
    event: SingleUIEvent<NavigationData>
) : TrackProjectNavigationUtils(activity, fragment, event) {
    /**
     * re starts false and is set to true inside each branch once an intent is started or a dialog
     * is shown.
     */
    override fun handleNavigation(wrapper: NavigationWrapper, navObj: NavigationData): Boolean {
        var re = false
        when (navObj.code) {
            // 20001 and 20007 both open search. 20001 goes through wrapper.startIntent, while
            // 20007 starts from the fragment when one is present and otherwise from the activity.
            20001 -> {
                wrapper.startIntent(Intent(wrapper.activity, YQSearchActivity::class.java))
                re = true
            }
            20005 -> {
                //open the donate link
                val i = Intent(Intent.ACTION_VIEW, Uri.parse("app://donate.example/"))
                wrapper.startIntent(i)
                re = true
            }
            20006 -> {
                //jump to copy activity
                val i = Intent(wrapper.activity, CopyTrackNoActivity::class.java).apply {
                    // The extra is set only when data is a String; any other type stores a null
                    // trackNo.
                    putExtra("trackNo", navObj.data as? String)
                }
                wrapper.fragment?.startActivity(i)
                        ?: wrapper.activity.startActivity(i)
                re = true
            }
            20007 -> {
                //jump to YQSearch activity
                val i = Intent(wrapper.activity, YQSearchActivity::class.java)
                wrapper.fragment?.startActivity(i)
                        ?: wrapper.activity.startActivity(i)
                re = true
            }
            20008 -> {
                // The choices come from the ordered keys of the ResourceKeys resource file, so the
                // dialog lists them in that order.
                val translate = ProviderNames.provider().getResourceFile(ResourceKeys::class.java)
                val allKey = translate.orderedKeys
                // every numeric key except 2 becomes a choice
                val labelStates = allKey.mapNotNull {
                    // For example, keys "1", "2", "x" and "5" yield choices 1 and 5. "x" fails
                    // toIntOrNull and 2 is excluded.
                    val number = it.toIntOrNull()
                    if (number != null && number != 2) {
                        val name = ResourceKeys.mainDescription.getTextForKey(it)
                        // If the key has a global-keys field, "{0}" in its description is replaced
                        // by that key's global text, for example "Top {0}" with "10" gives "Top
                        // 10". A missing global text inserts nothing, and a null description stays
                        // null in the choice.
                        val translated = name?.let { name ->
                            if (translate.hasField(it, ResourceKeys.globalKeys.key)) {
                                name.replace("{0}", ResourceKeys.globalKeys.getTextForKey(it).orEmpty())
                            } else name
                        }
                        return@mapNotNull it.toInt() to translated
                    }
                    null
                }.map {
                    SingleChoicesDialogFragment.ChoiceItem(it.first, it.second)
                }
                // navObj.data is the preselected id and must be an Int, or this cast throws.
                val arguments = SingleChoicesDialogFragment.createArguments(FilterKeys.title.text, labelStates, navObj.data as Int, null, FilterKeys.confirmText.text, false)
                // The chosen item is returned as the result for request code 20008.
                wrapper.showDialogForResult(SingleChoicesDialogFragment::class.java, arguments, 20008)
                re = true
                // An analytics event is sent each time the filter dialog is opened.
                Analytics.sendEvent("首页-筛选", null, "功能入口")
            }
            20009 -> {
                val i = Intent(wrapper.activity, TrackAdvancedFilterActivity::class.java)
                // The request code 20009 routes the filter result to the fragment when present,
                // otherwise to the activity.
                wrapper.fragment?.apply { startActivityForResult(i, 20009) }
                        ?: wrapper.activity.startActivityForResult(i, 20009)
                re = true
            }
            20010 -> {
                val args = navObj.data as? Bundle
                // When the data is not a Bundle, nothing is shown and re stays false.
                if (args != null) {
                    val title = args.getString("MESSAGE")
                    val dialog = ConfirmDialogFragment.createArguments(DialogStrings.confirmText.text, title, cancelable = false)
                    // The OPERATION int, which defaults to 0 if absent, is nested under CONTEXT in
                    // the dialog arguments. The dialog's result then uses navObj.code, here 20010.
                    dialog.putBundle("CONTEXT", bundleOf("OPERATION" to args.getInt("OPERATION")))
                    wrapper.showDialogForResult(
                            ConfirmDialogFragment::class.java, dialog, navObj.code
                    )
                    re = true
                }
            }
        }
        return re
    }
}
