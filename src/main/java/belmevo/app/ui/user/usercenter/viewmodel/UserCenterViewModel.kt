package belmevo.app.ui.user.usercenter.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import belmevo.app.application.YQApplication
import belmevo.app.core.user.UserInfo
import belmevo.app.uikit.databinding.observable.toolbox.UnreadObservableInt
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

/**
 * The user centre: the signed-in account (none while signed out) and the count of unread messages.
 */
class UserCenterViewModel : MVVMViewModel() {
    private val unreadMessages = UnreadObservableInt(0)

    fun unreadMessageCount(): ObservableField<Int> = unreadMessages

    fun account(): UserInfo? = YQApplication.getComponent().localSettings().accountInfo

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        unreadMessages.bind(YQApplication.getComponent().notificationCenter(), owner, "UserCenter")
    }
}
