/*
 * Starts both feeds in onCreate. The unread count is bound to the app's notification centre for
 * the owner's lifetime, and the account is read now and again on every account change. Each
 * refresh also reloads the message store.
 */
package belmevo.app.ui.user.usercenter.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import belmevo.app.application.YQApplication
import belmevo.app.core.user.UserInfo
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.ui.user.di.UserComponent
import belmevo.app.uikit.databinding.observable.toolbox.UnreadObservableInt
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

/**
 * The user centre: the signed-in account (none while signed out), followed through each sign-in
 * and sign-out and each change of its details (the same user, so every set redraws), and the
 * count of unread messages.
 */
class UserCenterViewModel : MVVMViewModel() {
    private val unreadMessages = UnreadObservableInt(0)

    val account = SingleUIEvent<UserInfo>()

    /**
     * Exposed as a plain ObservableField<Int>, so callers see only the count.
     */
    fun unreadMessageCount(): ObservableField<Int> = unreadMessages

    private fun refresh() {
        account.set(YQApplication.getComponent().localSettings().accountInfo)
        // Nothing is done with the load's callback here.
        UserComponent.getInstance().messageStore.load { }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        unreadMessages.bind(YQApplication.getComponent().notificationCenter(), owner, "UserCenter")
        refresh()
        // Registered after the first refresh and tied to the owner's lifecycle, so later sign-ins,
        // sign-outs and edits each call refresh again.
        YQApplication.getComponent().localSettings().accountChanges().register(owner) { refresh() }
    }
}
