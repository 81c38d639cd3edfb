/*
 * Collects undo actions so that one unbind reverses everything a bind set up. observe runs a block
 * on the current field values and again on every change. Before each new run it unbinds the child
 * binders the last run returned, so nested binders form a tree that is released from the top.
 */
package belmevo.app.uikit.binding

import androidx.databinding.Observable
import androidx.databinding.ObservableField

/**
 * What one bind set up, undone together by unbind.
 */
class Binder {
    /** Binds with a value; returns the binders that belong to it. */
    fun interface Callback<T> {
        fun call(value: T): Array<Binder>
    }

    private val unbindActions = ArrayList<() -> Unit>()

    /**
     * Runs block with the value now and on every change. The binders block returns belong to that
     * value: they are unbound on the next change and with this binder.
     */
    fun <T> observe(field: ObservableField<T>, block: (T?) -> Array<Binder>) =
        watch(arrayOf(field)) { block(field.get()) }

    fun <A, B> observe(a: ObservableField<A>, b: ObservableField<B>, block: (A?, B?) -> Array<Binder>) =
        watch(arrayOf(a, b)) { block(a.get(), b.get()) }

    fun <A, B, C> observe(a: ObservableField<A>, b: ObservableField<B>, c: ObservableField<C>,
                          block: (A?, B?, C?) -> Array<Binder>) =
        watch(arrayOf(a, b, c)) { block(a.get(), b.get(), c.get()) }

    private fun watch(fields: Array<Observable>, block: () -> Array<Binder>) {
        // The first run happens here, so the views show the current values before any change
        // arrives.
        var children = block()
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Old children are unbound first, so two runs never drive the same views. When any
                // of two or three fields changes, the block reruns with all of their current
                // values.
                children.forEach { it.unbind() }
                children = block()
            }
        }
        fields.forEach { it.addOnPropertyChangedCallback(callback) }
        doOnUnbind {
            fields.forEach { it.removeOnPropertyChangedCallback(callback) }
            children.forEach { it.unbind() }
        }
    }

    fun doOnUnbind(action: () -> Unit) {
        unbindActions.add(action)
    }

    fun unbind() {
        // Runs the actions in the order they were added, then clears them, so a repeated unbind
        // runs none of them twice.
        unbindActions.forEach { it() }
        unbindActions.clear()
    }
}
