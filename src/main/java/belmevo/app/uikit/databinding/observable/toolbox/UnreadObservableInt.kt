/*
 * Keeps an observable unread count in step with one notification key: it reads the count once when
 * bound, then rereads it on every change event for that key.
 */
package belmevo.app.uikit.databinding.observable.toolbox

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import belmevo.app.common.user.NotificationCenter

/**
 * An unread count: bound to a key of the NotificationCenter, it follows that key's count while the
 * owner lives.
 */
class UnreadObservableInt(value: Int) : ObservableField<Int>(value) {
    fun bind(center: NotificationCenter, owner: LifecycleOwner, key: String) {
        set(center.getUnreadCount(key))
        // Events for other keys are ignored; the callback is registered together with owner.
        center.getObservable().register(owner) { if (it == key) set(center.getUnreadCount(key)) }
    }
}
