/*
 * Loads its value lazily on the first get and reloads it lazily after reload, so observers that
 * respond to the change by calling get trigger the new load.
 */
package belmevo.app.uikit.utils

import androidx.databinding.ObservableField

/**
 * An observable value loaded on first read; reload drops it and tells the observers, and the next
 * read loads it again.
 */
abstract class CacheField<T> : ObservableField<T>() {
    private var loaded = false

    abstract fun load(): T?

    override fun get(): T? {
        if (!loaded) {
            // The flag is set before load runs, so a load that calls get itself gets the old value
            // instead of recursing.
            loaded = true
            // super.set stores the loaded value and notifies observers of it.
            super.set(load())
        }
        return super.get()
    }

    fun reload() {
        loaded = false
        // The old value stays in place until the next get replaces it; this call only wakes the
        // observers.
        notifyChange()
    }
}
