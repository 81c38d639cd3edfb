package belmevo.app.uikit.utils

import androidx.databinding.ObservableField

/**
 * An observable value loaded on first read; reload loads it again and tells the observers.
 */
abstract class CacheField<T> : ObservableField<T>() {
    private var loaded = false

    abstract fun load(): T?

    override fun get(): T? {
        if (!loaded) {
            loaded = true
            super.set(load())
        }
        return super.get()
    }

    fun reload() {
        loaded = true
        set(load())
    }
}
