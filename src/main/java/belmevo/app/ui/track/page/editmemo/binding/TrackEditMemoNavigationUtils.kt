/*
 * Maps navigation codes raised by the memo edit screen to concrete actions, on top of the handling
 * inherited from TrackProjectNavigationUtils. handleNavigation returns true only for 20001 and
 * 20002 and false for any other code. Each case passes its own code as the request code, which is
 * the number TrackEditMemoViewModel.onActivityResult checks when the result comes back.
 */
package belmevo.app.ui.track.page.editmemo.binding

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.resource.keys.DialogStrings
import belmevo.app.resource.keys.ErrorMessages2
import belmevo.app.ui.track.common.binding.TrackProjectNavigationUtils
import belmevo.app.ui.track.typeselect.TypeSelectFragment
import belmevo.app.uikit.activityandfragment.YQFragmentActivity
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationWrapper

class TrackEditMemoNavigationUtils(activity: AppCompatActivity, event: SingleUIEvent<NavigationData>) : TrackProjectNavigationUtils(activity, event) {
    override fun handleNavigation(wrapper: NavigationWrapper, navObj: NavigationData): Boolean {
        val handle = navObj.code
        //如果能处理，则返回true
        return when (handle) {
            // Code 20001 opens TypeSelectFragment inside a YQFragmentActivity, naming the fragment
            // by its class name in the CLASS_NAME extra.
            20001 -> {
                //打开类型选择页面
                val intent = Intent(wrapper.activity, YQFragmentActivity::class.java).apply {
                    //页面
                    putExtra("CLASS_NAME", TypeSelectFragment::class.java.name)
                }
                //优先从Fragment启动
                val fragment = wrapper.fragment
                // Starting from the fragment when there is one sends the result to that fragment
                // rather than to the activity.
                if (fragment != null) {
                    fragment.startActivityForResult(intent, handle)
                } else {
                    wrapper.activity.startActivityForResult(intent, handle)
                }
                true
            }
            20002 -> {
                //返回按钮提示框
                val arguments = ConfirmDialogFragment.createArguments(
                        DialogStrings.ok.text,
                        ErrorMessages2.backConfirmMessage.text,
                        DialogStrings.cancel.text,
                        DialogStrings.neutral.text
                )
                // Shows a confirm dialog with ok, cancel and neutral buttons and the back-confirm
                // message, asking for its result under 20002.
                wrapper.showDialogForResult(ConfirmDialogFragment::class.java, arguments, handle)

                true
            }
            else -> false
        }
    }
}
