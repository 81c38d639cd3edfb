package belmevo.app.uikit.binding

import androidx.databinding.Observable
import androidx.databinding.ObservableField

/**
 * What one bind set up, undone together by unbind.
 */
class Binder {
    private val unbindActions = ArrayList<() -> Unit>()

    /**
     * Runs block with the value now and on every change. The binders block returns belong to that
     * value: they are unbound on the next change and with this binder.
     */
    fun <T> observe(field: ObservableField<T>, block: (T?) -> Array<Binder>) {
        var children = block(field.get())
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                children.forEach { it.unbind() }
                children = block(field.get())
            }
        }
        field.addOnPropertyChangedCallback(callback)
        doOnUnbind {
            field.removeOnPropertyChangedCallback(callback)
            children.forEach { it.unbind() }
        }
    }

    fun doOnUnbind(action: () -> Unit) {
        unbindActions.add(action)
    }

    fun unbind() {
        unbindActions.forEach { it() }
        unbindActions.clear()
    }
}
