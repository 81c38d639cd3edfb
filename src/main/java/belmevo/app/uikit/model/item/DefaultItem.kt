package belmevo.app.uikit.model.item

import androidx.databinding.ViewDataBinding
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding

/**
 * The binding of a row whose layout needs nothing bound.
 */
open class DefaultItem : ViewModelBinding<Any?, ViewDataBinding>() {
    override fun bind(binder: Binder, vm: Any?, vb: ViewDataBinding) {
    }
}
