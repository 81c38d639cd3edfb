/*
 * Registers an observer on blockData with the page's binder. The observer only returns an empty
 * array, so changes of the flag alter nothing on screen.
 */
package belmevo.app.ui.base.binding.block

import androidx.databinding.ObservableField
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

/**
 * Ties a page's processing flag (set once a third-party sign-in answer was handled) to the page's
 * binder. The page shows nothing of it: the answer itself navigates or shows its message.
 */
object BlockBinder {
    fun bind(binder: Binder, viewModel: MVVMViewModel, blockData: ObservableField<Boolean>) {
        binder.observe(blockData) { emptyArray() }
    }
}
