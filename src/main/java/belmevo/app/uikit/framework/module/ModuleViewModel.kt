/*
 * Makes a page module a view model with one observable data slot that its binding turns into rows.
 */
package belmevo.app.uikit.framework.module

import androidx.databinding.ObservableField
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

/**
 * One module of a page made of modules: data is what its ModuleBinding shows, navigationEvent
 * goes to the navigator its provider made.
 */
open class ModuleViewModel<T> : MVVMViewModel() {
    @JvmField
    val data = ObservableField<T>()
}
